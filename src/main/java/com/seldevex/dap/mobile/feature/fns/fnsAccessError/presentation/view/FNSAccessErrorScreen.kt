/*
 * Renders a full-screen error page whose title, body text, button label and image all come from
 * the view model's strings state. A top column shows the image above two centred text blocks. A
 * second column is pinned to the bottom of the same Box and holds the single button. Both the
 * button and the system back gesture call the same onButtonClick callback, so the caller decides
 * what leaving the screen means.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel.FNSAccessErrorViewModelScreen
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.buttons.BorderButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun FNSAccessErrorScreen(
    viewModel: FNSAccessErrorViewModelScreen,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    // Each field reads the current value of the collected state, so any new strings the view model
    // emits recompose the whole screen.
    val title = viewModel.stringsState.collectAsState().value.title
    val text = viewModel.stringsState.collectAsState().value.text
    val buttonText =
        viewModel.stringsState.collectAsState().value.buttonText
    val image = viewModel.stringsState.collectAsState().value.image

    // The test tag set here, and those on the image and texts below, let Compose UI tests locate
    // each element.
    Box(
        modifier = modifier
            .statusBars()
            .fillMaxSize()
            .background(colorResource(com.seldevex.dap.mobile.R.color.color_white_solid))
            .testTag("FnsAccessErrorScreen"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image is centred on its own while the column aligns children to the start; the
            // texts get their centring from fillMaxWidth plus centre alignment instead.
            val imageModifier = Modifier.wrapContentSize()
                .padding(top = ComposeConstants.Value84.value.dp)
                .align(Alignment.CenterHorizontally)
                .testTag("Image")

            // An empty image value falls back to the bundled ic_problems drawable, so the loader
            // is always asked for some picture.
            val bitmap : Bitmap? = if (image.isNotEmpty()) {
                ComposeImageViewLoader.loadImage(image).value
            } else {
                ComposeImageViewLoader.loadImage(R.drawable.ic_problems).value
            }
            // When the loader yields no bitmap, the image is left out and the title moves up,
            // since nothing else reserves that space.
            bitmap?.let {
                // The empty content description leaves the picture without a spoken label for
                // accessibility services.
                Image(it.asImageBitmap(), "", imageModifier)
            }

            // The title and body share 16 dp side insets and the black colour. Only the top gap
            // (48 dp versus 16 dp) and the text style differ.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value48.value.dp,
                        end = ComposeConstants.Value16.value.dp,
                    ).testTag("Title"),
                style = TextState.H3,
                alignment = AlignState.Center,
                text = title,
                color = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
            )

            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value16.value.dp,
                        end = ComposeConstants.Value16.value.dp,
                    ).testTag("Text"),
                style = TextState.Small,
                alignment = AlignState.Center,
                text = text,
                color = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
            )
        }

        // This column is aligned to the Box's bottom edge, independent of the top column, so the
        // button stays at the bottom however much text is shown.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BorderButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(ComposeConstants.Value16.value.dp),
                text = buttonText,
                state = ButtonState.Normal,
                onClick = onButtonClick
            )
        }

    }

    // Intercepts system back so it acts exactly like pressing the button, instead of the default
    // navigation pop.
    BackHandler {
        onButtonClick()
    }

}
