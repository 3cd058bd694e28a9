/*
 * Renders a vacancy's cost string as one start-aligned H2 heading in a top-aligned column. The
 * text uses the color_black_140 resource color and is padded on its start, top and bottom by the
 * ComposeConstants Value16, Value8 and Value12 sizes.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
internal fun VacancyCost(
	costString: String
) {
	val constantValue8 = ComposeConstants.Value8.value.dp
	val constantValue12 = ComposeConstants.Value12.value.dp
	val constantValue16 = ComposeConstants.Value16.value.dp
	// The color is resolved to an Int from the current composition's Context, so it follows that
	// context's resources and theme.
	val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {

		// fillMaxWidth comes before padding, so the text spans the full width and the padding
		// insets its content instead of narrowing it.
		TextContent(
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					start = constantValue16,
					top = constantValue8,
					bottom = constantValue12
				),
			state = TextState.H2,
			align = AlignState.Start,
			text = costString,
			color = textColor
		)

	}
}
