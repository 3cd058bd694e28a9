/*
 * Renders a withdrawal widget card as a vertical stack: a title row with an optional close icon, a
 * subtitle, the sum in large type, then a filled button and an outlined button. All text comes
 * from the WidgetWithdrawItem, and the three callbacks are only passed on to the close icon and
 * the two buttons, so the block keeps no state and redraws purely from the item it is given.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun WidgetWithdrawBlock(
	item: WidgetItem.WidgetWithdrawItem,
	action: () -> Unit,
	actionAdditional: () -> Unit,
	actionClose: () -> Unit,
) {
	// Spacing values come from ComposeConstants entries converted to dp, so changing a constant
	// changes every widget that shares it.
	val paddingTop = ComposeConstants.Value12.value.dp
	val paddingSmallHorizontal = ComposeConstants.Value4.value.dp
	val paddingMediumHorizontal = ComposeConstants.Value8.value.dp
	val paddingMediumVertical = ComposeConstants.Value6.value.dp
	// ContextCompat.getColor returns an Int color, which is passed straight to TextContent as
	// textColor.
	val primaryColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
	val secondaryColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top,
		) {
			// weight(1f) gives the title only the width left over after the close icon, which
			// keeps the icon at the row's end.
			TextContent(
				modifier = Modifier
					.fillMaxWidth()
					.weight(1f)
					.padding(
						start = 0.dp,
						end = paddingSmallHorizontal,
						top = paddingSmallHorizontal,
						bottom = 0.dp,
					),
				text = item.title,
				textState = TextState.SiriusH3,
				textColor = primaryColor
			)

			// When canClose is false, the title fills the whole row.
			if (item.canClose) {
				// The lambda forwards to actionClose.
				WidgetCloseImage(navigationClose = { actionClose() })
			}
		}

		TextContent(
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					start = 0.dp,
					end = paddingSmallHorizontal,
					top = paddingTop,
					bottom = 0.dp,
				),
			text = item.subtitle,
			textState = TextState.SiriusTextFieldsMedium,
			textColor = secondaryColor
		)

		// The sum uses the same color as the subtitle but a larger style, and a wider end padding.
		TextContent(
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					start = 0.dp,
					end = paddingMediumHorizontal,
					top = paddingMediumVertical,
					bottom = 0.dp,
				),
			text = item.sum,
			textState = TextState.SiriusH1,
			textColor = secondaryColor
		)

		// The filled button runs action.
		ActiveButton(
			modifier = Modifier
				.padding(
					start = 0.dp,
					end = paddingSmallHorizontal,
					top = paddingTop,
					bottom = 0.dp,
				),
			text = item.button,
			buttonState = ButtonState.MediumPurple,
			action = action
		)

		// The outlined button runs actionAdditional, with the same button state as the filled one.
		BorderButton(
			modifier = Modifier
				.padding(
					start = 0.dp,
					end = paddingSmallHorizontal,
					top = paddingTop,
					bottom = 0.dp,
				),
			text = item.buttonAdditional,
			state = ButtonState.MediumPurple,
			onClick = actionAdditional
		)
	}
}
