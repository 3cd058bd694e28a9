/*
 * Draws the success screen shown after director registration from a
 * DirectorRegisterSuccessScreenData. The screen is a close-style navigation bar over a centred
 * column holding an image, a title and a body text. The image is a remote bitmap when item.image
 * is non-empty and a bitmap is available, and otherwise the bundled vector item.localImage. The
 * close button calls navigateBack, while an empty BackHandler swallows the system back gesture.
 * The box, image, title and text each carry a test tag so UI tests can find them.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.view.data.DirectorRegisterSuccessScreenData
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Director Onboarding success screen
 */
@Composable
internal fun DirectorRegisterSuccessScreen(
    item: DirectorRegisterSuccessScreenData,
    navigateBack: () -> Unit
) {

    // The background is wrapped in a Compose Color, but the text color stays the Int that
    // ContextCompat returns, and TextContent is given that Int directly.
    val colorBackground = Color(ContextCompat.getColor(LocalContext.current, R.color.color_white_solid))
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    // Spacing values: 16 for the side and body-text padding, 32 above the title.
    val px16 = Dp(ComposeConstants.Value16.value)
    val px32 = Dp(ComposeConstants.Value32.value)

    // TopStart alignment pins the navigation bar to the top-left, and the column sets its own
    // Center alignment.
    Box(
        Modifier
            .statusBars()
            .fillMaxSize()
            .background(colorBackground)
            .testTag("DirectorRegisterSuccessScreen"), contentAlignment = Alignment.TopStart
    ) {
        // Box draws later children above earlier ones, so the centred column paints over this bar
        // only if its content grows tall enough to reach it.
        NavigationBar(
            navigationBarState = NavigationBarState.DefaultClose,
            navigateBack = navigateBack
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = px16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remote image when a URL is set, otherwise the bundled vector
            val image = if (item.image.isNotEmpty()) ComposeImageViewLoader.loadImage(item.image).value else null
            // A null bitmap, whether from an empty URL or from loadImage's current value, falls
            // back to the vector.
            if (image != null) {
                Image(
                    bitmap = image.asImageBitmap(),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTag("DirectorRegisterSuccessImage"),
                    contentDescription = ""
                )
            } else {
                // item.localImage must be a vector drawable resource id, because vectorResource
                // parses it as an ImageVector. Both branches use the same test tag, so tests find
                // the image either way.
                Image(
                    imageVector = ImageVector.vectorResource(item.localImage),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTag("DirectorRegisterSuccessImage"),
                    contentDescription = ""
                )
            }
            // The title is centred in H3 style, with 32 of space separating it from the image.
            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(top = px32)
                    .testTag("DirectorRegisterSuccessTitle"),
                textState = TextState.H3,
                alignState = AlignState.Center,
                text = item.title,
                color = colorText
            )
            // The body text has 16 of padding above and below it and uses the Small text style.
            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = px16)
                    .testTag("DirectorRegisterSuccessText"),
                textState = TextState.Small,
                alignState = AlignState.Center,
                text = item.text,
                color = colorText
            )
        }
    }

    // This handler is always enabled and does nothing, so system back is consumed while the screen
    // is shown and the screen can only be left through the bar's navigateBack.
    BackHandler(true) { }

}
