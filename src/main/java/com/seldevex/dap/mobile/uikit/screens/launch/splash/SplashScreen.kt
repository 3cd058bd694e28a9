/*
 * Draws a full-screen splash on a purple background: a full-width top image, then either a holiday
 * text image followed by a full-width bottom image, or a different text image with nothing below
 * it, chosen by isHappyNewYear. BoxWithConstraints reads the available height so that the gap
 * under the top image can shrink on short screens.
 */
package com.seldevex.dap.mobile.uikit.screens.launch.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun SplashScreen(isHappyNewYear: Boolean) {

    // getColor returns a packed ARGB int from resources, so it is wrapped in Compose Color below.
    val colorPurple = ContextCompat.getColor(LocalContext.current, R.color.color_purple)
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = Color(colorPurple)), contentAlignment = Alignment.TopStart) {
        BoxWithConstraints(
            contentAlignment = Alignment.Center,
        ) {
            // maxHeight is the incoming height constraint. Below the Value720 threshold the top
            // image gets the Value20 bottom gap, otherwise the Value60 gap, leaving more room for
            // the images beneath on short screens.
            val paddingImages = if (this.maxHeight < ComposeConstants.Value720.value.dp) {
                ComposeConstants.Value20.value.dp
            } else {
                ComposeConstants.Value60.value.dp
            }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // FillWidth with unbounded wrapContentHeight scales the image to the full width
                // while keeping its aspect ratio. Its height may then exceed the space the Column
                // offers instead of being squeezed.
                Image(
                    painter = painterResource(id = R.drawable.splash_top_image),
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .padding(bottom = paddingImages)
                        .fillMaxWidth()
                        .wrapContentHeight(unbounded = true)
                )

                if (isHappyNewYear) {
                    // The explicit CenterHorizontally alignment overrides the Column's Start
                    // alignment, so only this text image is centred.
                    Image(
                        painter = painterResource(id = R.drawable.happy_new_year_text_image),
                        contentDescription = "",
                        modifier = Modifier
                            .wrapContentSize(align = Alignment.Center)
                            .padding(horizontal = ComposeConstants.Value32.value.dp)
                            .align(alignment = Alignment.CenterHorizontally)
                    )

                    // Only the holiday branch shows this bottom image, set apart from the text by
                    // the Value40 top padding.
                    Image(
                        painter = painterResource(id = R.drawable.splash_bottom_image),
                        contentDescription = "",
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .padding(top = ComposeConstants.Value40.value.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(unbounded = true)
                    )
                } else {

                    // No per-item alignment is given here, so this text image follows the Column's
                    // Start alignment and sits at the left edge.
                    Image(
                        painter = painterResource(id = R.drawable.new_culture_text_image),
                        contentDescription = "",
                        modifier = Modifier
                            .wrapContentSize(align = Alignment.CenterStart)
                            .padding(horizontal = ComposeConstants.Value32.value.dp)
                    )
                }
            }
        }
    }
}
