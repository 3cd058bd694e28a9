/*
 * Shows an offer's distance string as a small label on a light rounded background. The caller's
 * modifier sets size and placement. Background is chained after that modifier, so it fills
 * whatever bounds the modifier gives. The text sits inside with 8 dp of horizontal and 4 dp of
 * vertical padding.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R.color
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OfferDistanceSheet(
	item: OfferCardItem,
	modifier: Modifier
) {
	val dp12 = ComposeConstants.Value12.value.dp
	val dp8 = ComposeConstants.Value8.value.dp
	val dp4 = ComposeConstants.Value4.value.dp

	val context = LocalContext.current
	val colorText = ContextCompat.getColor(context, color.color_black_120)
	// Both values are ARGB Ints. The background one is wrapped in Color(), while the text color
	// goes to TextContent as an Int.
	val colorBackground = ContextCompat.getColor(context, color.color_black_10)

	Box(
		modifier = modifier
			.background(
				color = Color(colorBackground),
				shape = RoundedCornerShape(dp12),
			),
		contentAlignment = Alignment.TopStart,
	) {
		// The text's own align(Alignment.Center) places it in the middle of the box and overrides
		// the box's TopStart contentAlignment.
		TextContent(
			modifier = Modifier
				.padding(
					horizontal = dp8,
					vertical = dp4,
				)
				.align(Alignment.Center),
			textState = TextState.SiriusButtonsXSmall,
			text = item.distance,
			textColor = colorText,
		)
	}
}
