/*
 * Shows a full-screen registration result: a purple illustration on top, a row of digit cells
 * built from the order number in the view model's state, then a title and a button that calls
 * navigationClose. RegistrationScreen collects registrationInfoData as Compose state, so each new
 * emission recomposes the layout. It measures the space it is given to choose the title style, and
 * hands each digit to PinCodeCell, which draws one fixed-size rounded cell. The top and bottom
 * sections split the leftover height 60:40, and the digit row between them is shifted up 20 dp so
 * it overlaps the illustration.
 */
package com.seldevex.dap.mobile.feature.components.registration.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.components.registration.presentation.view.viewModel.RegistrationScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.shadow
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.compose.WindowType
import com.seldevex.dap.mobile.uikit.utils.compose.rememberWindowSize
import kotlin.math.abs

@Composable
fun RegistrationScreen(
    viewModel: RegistrationScreenViewModel,
    navigationClose: () -> Unit
) {
    // Reading state.value below ties recomposition to this flow, so new order, title or button
    // text redraw the screen without any other trigger.
    val state = viewModel.registrationInfoData.collectAsState()
    BoxWithConstraints(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The window class is computed from the constraints this screen actually receives, not
        // from the whole display.
        val windowSizeInfo = rememberWindowSize(
            heightDp = this@BoxWithConstraints.maxHeight,
            widthDp = this@BoxWithConstraints.maxWidth
        )

        // Only this flag picks the title style: a Compact or CompactMedium height gets the smaller
        // SiriusH5, and every other height gets SiriusH3.
        val topControlHidden = (windowSizeInfo.heightInfo is WindowType.Compact) ||
            (windowSizeInfo.heightInfo is WindowType.CompactMedium)

        val textStyle = if (topControlHidden) TextState.SiriusH5 else TextState.SiriusH3

        val onboardingHorizontalOffset = ComposeConstants.Value24.value.dp
        val onboardingVerticalOffset = ComposeConstants.Value4.value.dp
        val dp16 = ComposeConstants.Value16.value.dp
        val dp20 = ComposeConstants.Value20.value.dp
        val dp8 = ComposeConstants.Value8.value.dp
        // Colors are resolved from resources as ARGB ints through the current Context. They are
        // wrapped in Color(...) where a Compose color is required, and passed as raw ints to
        // TextContent.
        val color_purple_100 =
            ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
        val color_black_140 =
            ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
        val color_black_8 =
            ContextCompat.getColor(LocalContext.current, R.color.color_black_8)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Weighted children are measured after unweighted ones, so the digit row keeps its
            // natural height and this box gets 60% of what remains, against 40% for the lower
            // column.
            Box(
                modifier = Modifier
                    .background(Color(color_purple_100))
                    .weight(.6f),
                contentAlignment = Alignment.TopStart
            ) {
                // An unbounded wrapContentHeight lets the width-filled image keep its full scaled
                // height even when the weighted box is shorter than the image.
                Image(
                    painter = painterResource(id = R.drawable.bxs_registration),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(unbounded = true)
                        .align(Alignment.BottomStart),
                    contentScale = ContentScale.FillWidth
                )
            }

            // Отступ поднимающий контент
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = -dp20),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The shadow modifier is applied once to the whole group of cells rather than to
                // each cell, so the cells share one shadow.
                Row(
                    modifier = Modifier
                        .shadow(
                            color = Color(color_black_8),
                            borderRadius = dp8,
                            blurRadius = dp16,
                            offsetX = dp16
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // abs removes a minus sign, so only digits become cells; an order of -507
                    // yields "507" and three cells.
                    val orderText = abs(state.value.order).toString()

                    orderText.forEachIndexed { index, _ ->
                        PinCodeCell(
                            modifier = Modifier.clip(MaterialTheme.shapes.large),
                            digit = orderText.getOrNull(index)?.toString() ?: ""
                        )

                        // Добавляем разрывы между ячейками (кроме последней)
                        if (index < orderText.length - 1) {
                            // A 4 dp gap follows every cell except the last: for "507", indices 0
                            // and 1 add spacers and index 2 does not, giving two gaps.
                            Spacer(Modifier.size(ComposeConstants.Value4.value.dp))
                        }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .background(Color.White)
                    .weight(.4f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is centered inside 24 dp of horizontal padding and 4 dp of vertical
                // padding. Its size follows the window-height choice made above.
                TextContent(
                    modifier = Modifier
                        .padding(horizontal = onboardingHorizontalOffset, vertical = onboardingVerticalOffset),
                    text = state.value.title,
                    textStyle = textStyle,
                    textAlign = AlignState.Center,
                    textColor = color_black_140
                )

                // This flexible spacer takes the lower section's leftover height and pushes the
                // button to its bottom edge.
                Spacer(modifier = Modifier.weight(1f))

                // The bottom padding reuses the 24 dp horizontal offset. Tapping the button is the
                // only path in this screen that calls navigationClose.
                ActiveButton(
                    modifier = Modifier
                        .padding(bottom = onboardingHorizontalOffset)
                        .padding(horizontal = dp16),
                    text = state.value.buttonTitle,
                    state = ButtonState.LargePurple,
                ) {
                    navigationClose()
                }
            }
        }
    }

    // With enabled set to false, this callback never consumes back presses, so they pass to the
    // next enabled handler in the dispatcher.
    BackHandler(enabled = false) {
    }
}

/**
 * Draws one 42 by 60 dp cell with a white background and 8 dp corners, with the digit centered in
 * SiriusH1.
 */
@Composable
private fun PinCodeCell(
    modifier: Modifier,
    digit: String
) {
    val dp42 = ComposeConstants.Value42.value.dp
    val dp60 = ComposeConstants.Value60.value.dp
    val dp8 = ComposeConstants.Value8.value.dp
    val color_white_100 =
        ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val color_black_140 =
        ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    // The caller's modifier comes first in the chain, so its clip to MaterialTheme.shapes.large
    // wraps the size and the rounded white background set here.
    Box(
        modifier = modifier
            .width(dp42)
            .height(dp60)
            .background(color = Color(color_white_100), shape = RoundedCornerShape(dp8)),
        contentAlignment = Alignment.Center
    ) {
        TextContent(
            modifier = Modifier.wrapContentSize(),
            text = digit,
            textStyle = TextState.SiriusH1,
            textAlign = AlignState.Center,
            textColor = color_black_140
        )
    }
}
