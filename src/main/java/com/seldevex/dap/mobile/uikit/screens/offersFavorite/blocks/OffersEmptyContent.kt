/*
 * Renders the empty state for a favorites list: a vertically centered column with an animated
 * two-piece image, a title, body text, a gray icon and a button that calls the supplied navigation
 * callback. The image animates once when it enters composition. After 50 ms its two halves rotate
 * apart by 8 degrees each and slide apart by 10 dp each over 500 ms. A 200 ms vibration fires at
 * 100 ms. Each animation and the vibration run in their own LaunchedEffect keyed on Unit, so they
 * run concurrently and start again only if the image leaves and re-enters composition.
 */
package com.seldevex.dap.mobile.uikit.screens.offersFavorite.blocks

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

@Composable
fun OffersEmptyContent(
    modifier: Modifier,
    emptyTitle: String,
    emptyText: String,
    emptyButton: String,
    navigationOffers: () -> Unit
) {
    // Both colors are resolved as ARGB ints from resources; black is passed as an int to
    // TextContent, while gray is wrapped in Color at the icon.
    val colorBlack = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val colorGray = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag("FavoriteOffersScreenEmpty")
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Children without their own align sit at the start edge because of Alignment.Start; the
        // image and icon override this with CenterHorizontally, and the texts fill the width and
        // center their lines.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = ComposeConstants.Value32.value.dp,
                    vertical = ComposeConstants.Value8.value.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            ImageAnimation(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("Image")
            )
            TextContent(
                Modifier
                    .fillMaxWidth()
                    .padding(top = ComposeConstants.Value48.value.dp)
                    .testTag("Title"),
                textState = TextState.H4,
                alignState = AlignState.Center,
                text = emptyTitle,
                color = colorBlack
            )
            TextContent(
                Modifier
                    .fillMaxWidth()
                    .padding(top = ComposeConstants.Value8.value.dp)
                    .padding(horizontal = ComposeConstants.Value32.value.dp)
                    .testTag("Text"),
                textState = TextState.DefaultMedium,
                alignState = AlignState.Center,
                text = emptyText,
                color = colorBlack
            )
            // The empty contentDescription gives the icon no spoken label.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_menu_favorite_off),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = ComposeConstants.Value8.value.dp)
                    .testTag("Icon"),
                tint = Color(colorGray)
            )
            // This button has no align modifier, so it follows the column's start alignment, inset
            // by its own 32 dp horizontal padding.
            ActiveButton(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        horizontal = ComposeConstants.Value32.value.dp,
                        vertical = ComposeConstants.Value24.value.dp
                    ),
                text = emptyButton,
                buttonState = ButtonState.Small,
                onClick = navigationOffers
            )
        }
    }
}

@Composable
private fun ImageAnimation(
    modifier: Modifier
) {
    // Each rotation and offset is a pair: an Animatable that drives the drawn value, and a float
    // state that the animation block overwrites on every frame. The targets are computed from the
    // float state once, when each effect starts.
    val currentRotationLeft = remember { mutableFloatStateOf(0f) }
    val currentRotationRight = remember { mutableFloatStateOf(0f) }

    val rotationLeft = remember { Animatable(currentRotationLeft.floatValue) }
    val rotationRight = remember { Animatable(currentRotationRight.floatValue) }

    // The offsets start at 4 and -4 dp, so the halves begin shifted toward each other. With the
    // ±10 targets, left goes from 4 to -6 and right from -4 to 6.
    val currentOffsetLeft = remember { mutableFloatStateOf(4f) }
    val currentOffsetRight = remember { mutableFloatStateOf(-4f) }
    val offsetLeft = remember { Animatable(currentOffsetLeft.floatValue) }
    val offsetRight = remember { Animatable(currentOffsetRight.floatValue) }

    // All four animations share this spec, so they start and end together; LinearOutSlowInEasing
    // makes them decelerate toward the end.
    val animationSpec = tween<Float>(
        durationMillis = 500,
        easing = LinearOutSlowInEasing
    )

    // On API 31 and above the default vibrator comes from VibratorManager; older versions use the
    // deprecated vibrator service. The !! throws if the service lookup returns null.
    val vibrator = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (LocalContext.current.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        LocalContext.current.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    })!!
    LaunchedEffect(Unit) {
        // This lands the vibration 50 ms after the animations begin.
        delay(100L)
        // VibrationEffect needs API 26, so below it no vibration happens at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect =
                VibrationEffect.createOneShot(
                    200L,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            // Cancelling first stops any vibration already running before the one-shot starts.
            vibrator.cancel()
            vibrator.vibrate(vibrationEffect)
        }
    }
    LaunchedEffect(Unit) {
        delay(50L)
        // Left rotation goes from 0 to -8 degrees.
        rotationLeft.animateTo(
            targetValue = currentRotationLeft.floatValue - 8,
            animationSpec = animationSpec
        ) {
            // This block runs on each animation frame and copies the current value into the float
            // state.
            currentRotationLeft.floatValue = this.value
        }
    }
    LaunchedEffect(Unit) {
        delay(50L)
        // Right rotation goes from 0 to +8 degrees, mirroring the left half.
        rotationRight.animateTo(
            targetValue = currentRotationRight.floatValue + 8,
            animationSpec = animationSpec
        ) {
            currentRotationRight.floatValue = this.value
        }
    }

    LaunchedEffect(Unit) {
        delay(50L)
        // Left offset goes from 4 to -6 dp, moving the left half 10 dp outward.
        offsetLeft.animateTo(
            targetValue = currentOffsetLeft.floatValue - 10,
            animationSpec = animationSpec
        ) {
            currentOffsetLeft.floatValue = this.value
        }
    }
    LaunchedEffect(Unit) {
        delay(50L)
        // Right offset goes from -4 to 6 dp, moving the right half 10 dp outward.
        offsetRight.animateTo(
            targetValue = currentOffsetRight.floatValue + 10,
            animationSpec = animationSpec
        ) {
            currentOffsetRight.floatValue = this.value
        }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The halves are drawn side by side, and each reads its Animatable values directly, so
        // every animation frame recomposes these images.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_favorite_part1),
            contentDescription = "",
            modifier = Modifier
                .rotate(rotationLeft.value)
                .offset(x = offsetLeft.value.dp)
        )
        // This is the right half, driven by the mirrored rotation and offset.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_favorite_part2),
            contentDescription = "",
            modifier = Modifier                .rotate(rotationRight.value)
                .offset(x = offsetRight.value.dp)
        )
    }
}
