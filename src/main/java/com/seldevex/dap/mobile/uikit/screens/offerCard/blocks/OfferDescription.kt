/*
 * Renders an offer's description entries as Compose UI. OfferDescription draws a white rounded
 * card. When item.description has entries, the card shows a heading and then each entry's title
 * and body. It always follows them with OfferTaskId and a centered button that passes item.offerId
 * to navigationShare. OfferDescriptionSheet draws the same title-and-body pairs with no card,
 * heading, task id or button, and uses other colors. Both read colors through LocalContext, so
 * they must be composed where an Android context is provided.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * maxLines reaches only the expandedMaxLines of each body text, while the collapsed limit stays
 * fixed at 7 lines. With the default Int.MAX_VALUE, an expanded body is not limited.
 */
@Composable
fun OfferDescription(
	title: String,
	button: String,
	item: OfferCardItem,
	maxLines: Int = Int.MAX_VALUE,
	navigationCopyTaskId: (Int) -> Unit,
	navigationShare: (Int) -> Unit,
) {
	val context = LocalContext.current

	val dp16 = ComposeConstants.Value16.value.dp
	val dp8 = ComposeConstants.Value8.value.dp
	val dp4 = ComposeConstants.Value4.value.dp
	val dp20 = ComposeConstants.Value20.value.dp

	// getColor returns an ARGB Int that TextContent takes as is. The heading and the body text
	// share color_black_140.
	val colorHeading = ContextCompat.getColor(context, color.color_black_140)
	val colorTitle = ContextCompat.getColor(context, color.color_black_100)
	val colorDescText = ContextCompat.getColor(context, color.color_black_140)
	val colorText = ContextCompat.getColor(context, color.color_purple_100)

	// Because the first padding comes before background, it leaves a 16 dp gap below the white
	// card. The second padding insets the content inside the card. Its top is 0, so the top gap
	// comes from the children's own padding, such as the heading's 16 dp.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(bottom = dp16)
			.background(
				color = Color.White,
				shape = RoundedCornerShape(dp20),
			)
			.padding(
				start = dp16,
				top = 0.dp,
				end = dp16,
				bottom = dp16
			),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// With an empty description list the heading is skipped as well, so the card starts with
		// OfferTaskId.
		if (item.description.isNotEmpty()) {
			TextContent(
				modifier = Modifier
					.padding(top = dp16),
				textState = TextState.SiriusH2,
				text = title,
				textColor = colorHeading,
			)
			// Index 0 sits 8 dp below the heading, and each later title sits 16 dp below the
			// previous body.
			item.description.forEachIndexed { index, description ->
				TextContent(
					modifier = Modifier
						.padding(top = if (index == 0) dp8 else dp16),
					textState = TextState.SiriusButtonsSmall,
					text = description.title,
					textColor = colorTitle,
				)

				TextContent(
					modifier = Modifier
						.padding(top = dp4),
					textState = TextState.SiriusTextFieldsMedium,
					text = description.description,
					maxLines = 7,
					expandedMaxLines = maxLines,
					textColor = colorDescText,
					highlightColor = colorText
				)
			}
		}
		// The task id and the share button render whether or not there is any description.
		// navigationCopyTaskId is handed on unchanged.
		OfferTaskId(
			item = item,
			navigationCopyTaskId = navigationCopyTaskId,
		)
		ActiveButton(
			modifier = Modifier
				.align(Alignment.CenterHorizontally)
				.padding(
					top = dp16
				),
			text = button,
			buttonState = ButtonState.NormalLightPurple,
			onClick = {
				navigationShare(item.offerId)
			}
		)
	}
}

/**
 * Here every title gets 16 dp of top padding, the first one included. Bodies are capped at 7
 * lines, and no expandedMaxLines is passed.
 */
@Composable
fun OfferDescriptionSheet(
	item: OfferCardItem,
	) {
	val dp16 = ComposeConstants.Value16.value.dp
	val dp4 = ComposeConstants.Value4.value.dp

	val context = LocalContext.current

	val colorTitle = ContextCompat.getColor(context, color.color_black_100)
	val colorDescText = ContextCompat.getColor(context, color.color_black_120)
	val colorText = ContextCompat.getColor(context, color.color_barney)

	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		item.description.forEach { description ->
			TextContent(
				modifier = Modifier
					.padding(top = dp16),
				textState = TextState.SiriusButtonsSmall,
				text = description.title,
				textColor = colorTitle,
			)

			TextContent(
				modifier = Modifier
					.padding(top = dp4),
				textState = TextState.SiriusTextFieldsMedium,
				text = description.description,
				maxLines = 7,
				textColor = colorDescText,
				highlightColor = colorText
			)
		}
	}

}
