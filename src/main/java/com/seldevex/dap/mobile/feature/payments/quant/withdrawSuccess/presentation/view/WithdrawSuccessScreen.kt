/*
 * Draws the full-screen withdrawal success page: a white box holding a centered column with a
 * success image, a title and a description taken from WithdrawSuccessScreenData, plus a button
 * pinned to the bottom. The caller's navigateProfile lambda is the only way forward, because back
 * presses are swallowed. Colors are read from Android resources through the current context on
 * each composition. Test tags mark the box, image, title and description for UI tests.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.view.data.WithdrawSuccessScreenData
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun WithdrawSuccessScreen(
	item: WithdrawSuccessScreenData,
	modifier: Modifier = Modifier,
	navigateProfile: () -> Unit,
) {
	val backgroundColor = Color(
		ContextCompat.getColor(
			LocalContext.current,
			R.color.color_white_solid
		)
	)
	// Kept as a raw color int and passed to TextContent in that form, unlike the Color wrapper
	// built for the background.
	val textColor = ContextCompat.getColor(
		LocalContext.current,
		R.color.color_black_solid
	)
	Box(
		modifier = modifier
			.fillMaxSize()
			.background(backgroundColor)
			.testTag("WithdrawSuccessScreen"),
		contentAlignment = Alignment.TopStart
	) {
		// Centered within the Box. The button below is aligned separately, so the text block and
		// the button are positioned independently.
		Column(
			modifier = Modifier
				.align(Alignment.Center)
				.align(Alignment.Center),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Centered horizontally on its own, because the column aligns its children to the
			// start.
			Image(
				imageVector = ImageVector.vectorResource(id = R.drawable.ic_success_image),
				contentDescription = "",
				modifier = Modifier
					.align(alignment = Alignment.CenterHorizontally)
					.testTag("WithdrawSuccessImage")
			)
			// The title uses the H3 style and is pushed below the image by the Value48 top
			// padding.
			TextContent(
				textAlign = AlignState.Center,
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = ComposeConstants.Value16.value.dp)
					.padding(top = ComposeConstants.Value48.value.dp)
					.testTag("WithdrawSuccessTitle"),
				state = TextState.H3,
				text = item.title,
				color = textColor
			)
			TextContent(
				textAlign = AlignState.Center,
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = ComposeConstants.Value16.value.dp)
					.padding(horizontal = ComposeConstants.Value16.value.dp)
					.testTag("WithdrawSuccessDescription"),
				state = TextState.Small,
				text = item.text,
				color = textColor
			)
		}
		// Declared after the Column, so it is drawn on top of it. Taps invoke navigateProfile
		// directly.
		ActiveBlurButton(
			modifier = Modifier
				.align(Alignment.BottomCenter),
			text = item.button,
			state = ButtonState.Normal,
			onClick = navigateProfile
		)
	}
	// Always enabled and has an empty body, so system back does nothing while this screen is
	// composed. The only way to leave is the button.
	BackHandler(true) {
		//Disable back
	}
}
