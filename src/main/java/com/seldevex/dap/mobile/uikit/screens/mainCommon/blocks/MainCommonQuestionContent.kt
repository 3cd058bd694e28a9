/*
 * Draws a support card for a main screen, plus two shimmer placeholder shapes for it. Sizes come
 * from ComposeConstants converted to dp. Colors are resolved from resources through LocalContext
 * on every recomposition. The card's button calls navigationSupport, and its optional call area
 * calls navigationCall. The placeholders draw no text and take no callbacks.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MainCommonButtonShimmerContent() {
	val sizeTop = ComposeConstants.Value16.value.dp
	val sizeBetween = ComposeConstants.Value8.value.dp
	val sizeBottom = ComposeConstants.Value24.value.dp
	val boxActive = ComposeConstants.Value44.value.dp
	val mediumRadius = ComposeConstants.Value14.value.dp
	
	// ContextCompat returns a packed color Int, which is wrapped in Color for ShimmerItemView.
	// Reading LocalContext ties this to a composition that provides a Context.
	val colorPrimary10 = Color(
		ContextCompat.getColor(
			LocalContext.current,
			R.color.color_black_10
		)
	)
	ShimmerItemView(
		modifier = Modifier
			.padding(
				start = sizeTop,
				top = sizeBetween,
				end = sizeTop,
				bottom = sizeBottom
			)
			.fillMaxWidth()
			.height(boxActive)
			.clip(RoundedCornerShape(mediumRadius)),
		color = colorPrimary10
	)
}

@Composable
fun MainCommonQuestionContent(
	supportTitle: String,
	supportText: String,
	supportButton: String,
	supportCall: String,
	supportPhone: String,
	supportCallTime: String,
	bottomPadding: Dp,
	navigationSupport: () -> Unit,
	navigationCall: () -> Unit
) {
	val sizeTop = ComposeConstants.Value16.value.dp
	val sizeBetween = ComposeConstants.Value12.value.dp
	val sizeBetweenIn = ComposeConstants.Value8.value.dp
	val sizeBetweenXSmall = ComposeConstants.Value2.value.dp
	
	val largeRadius = ComposeConstants.Value24.value.dp
	val widthImage = ComposeConstants.Value84.value.dp
	val heightBox = ComposeConstants.Value36.value.dp
	
	val colorPrimary40 = Color(
		ContextCompat.getColor(
			LocalContext.current,
			R.color.color_blue_10
		)
	)
	// Unlike colorPrimary40, this color is left as the Int from ContextCompat and passed to
	// TextContent in that form, the same as colorSecondary60.
	val colorSecondary100 = ContextCompat.getColor(
		LocalContext.current,
		R.color.color_black_140
	)
	val colorSecondary60 = ContextCompat.getColor(
		LocalContext.current,
		R.color.color_black_120
	)
	
	// An empty title suppresses the whole card, including the button and the call area, whatever
	// the other strings hold.
	if (supportTitle.isNotEmpty()) {
		Column(
			Modifier.padding(
				start = sizeTop,
				top = sizeBetweenIn,
				end = sizeTop,
				bottom = bottomPadding
			),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// The background comes before the padding, so the tinted rounded shape extends under
			// the inner sizeTop padding instead of stopping at the content edge.
			Column(
				Modifier
					.background(colorPrimary40, RoundedCornerShape(largeRadius))
					.padding(sizeTop),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				Row(
					modifier = Modifier.fillMaxWidth(),
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Top
				) {
					// weight(1f) gives this column all the row width left after the fixed-size
					// image and its end gap, so long text wraps instead of pushing the image out.
					Column(
						modifier = Modifier
							.padding(end = sizeBetweenIn)
							.weight(1f),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						TextContent(
							modifier = Modifier.fillMaxWidth(),
							textState = TextState.SiriusH4,
							text = supportTitle,
							color = colorSecondary100
						)
						TextContent(
							modifier = Modifier
								.fillMaxWidth()
								.padding(top = sizeBetweenIn),
							textState = TextState.SiriusTextFieldsMedium,
							text = supportText,
							color = colorSecondary60
						)
					}
					Image(
						painter = painterResource(id = R.drawable.bxs_support_block),
						contentDescription = "",
						contentScale = ContentScale.Crop,
						modifier = Modifier.size(widthImage)
					)
				}
				// The button's height is fixed at heightBox, and a tap goes straight to
				// navigationSupport.
				ActiveButton(
					modifier = Modifier.height(heightBox),
					text = supportButton,
					buttonState = ButtonState.SmallBlue,
					onClick = navigationSupport
				)
				// supportPhone only decides whether this area appears. The texts shown are
				// supportCall and supportCallTime.
				if (supportPhone.isNotEmpty()) {
					// remember keeps one interaction source across recompositions. Passing
					// indication = null means a tap draws no ripple.
					val interactionSource = remember { MutableInteractionSource() }
					// The whole column is clickable, so a tap on either text line calls
					// navigationCall.
					Column(
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start,
						modifier = Modifier.clickable(
							interactionSource = interactionSource,
							indication = null,
							onClick = { navigationCall() }
						)
					) {
						// The sizeBetween top padding separates the call label from the button
						// above it.
						TextContent(
							modifier = Modifier
								.fillMaxWidth()
								.padding(top = sizeBetween),
							textState = TextState.SiriusButtonsXSmall,
							text = supportCall,
							align = AlignState.Center,
							color = colorSecondary60
						)
						TextContent(
							modifier = Modifier
								.fillMaxWidth()
								.padding(top = sizeBetweenXSmall),
							textState = TextState.SiriusTextFieldsXSmall,
							text = supportCallTime,
							align = AlignState.Center,
							color = colorSecondary60
						)
					}
				}
			}
		}
	}
}

@Composable
fun MainCommonQuestionShimmerContent() {
	val sizeTop = ComposeConstants.Value16.value.dp
	
	val largeRadius = ComposeConstants.Value24.value.dp
	val heightBox = ComposeConstants.Value180.value.dp
	
	val colorPrimary10 = Color(
		ContextCompat.getColor(
			LocalContext.current,
			R.color.color_black_10
		)
	)
	ShimmerItemView(
		modifier = Modifier
			.padding(sizeTop)
			.fillMaxWidth()
			.height(heightBox)
			.clip(RoundedCornerShape(largeRadius)),
		color = colorPrimary10
	)
}
