/*
 * Draws a horizontal row with a leading status indicator and a text, both driven by one
 * LoaderTextState. The state picks the indicator (an empty 16dp space, a spinning partial ring, or
 * a done icon) and, through getTextColor and getTextState, the text color and style. The text
 * fills the width left after the indicator.
 */
package com.seldevex.dap.mobile.uikit.loaderText

import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import com.seldevex.dap.mobile.uikit.loaderText.state.LoaderTextState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun LoaderText(
    modifier: Modifier = Modifier,
    text: String,
    state: LoaderTextState,
    @Suppress("LocalVariableName", "LocalVariableNameIncorrectFormat")
    testTag: String = "Title"
) {
    // Read once here because getTextColor is a plain function and cannot read LocalContext itself.
    val context = LocalContext.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Adding a value to LoaderTextState needs a branch here as well as in getTextColor and
        // getTextState, whose when expressions must cover every value.
        when (state) {
            LoaderTextState.PENDING -> AddSpacer()
            LoaderTextState.LOADING -> AddCircularLoad()
            LoaderTextState.DONE -> AddImageDone()
        }
        // weight(1f) gives the text all the row width the indicator leaves, so long text wraps
        // instead of pushing the indicator out.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ComposeConstants.Value8.value.dp
                )
                .weight(1f)
                .testTag(testTag),
            text = text,
            color = getTextColor(context, state),
            textState = getTextState(state)
        )
    }
}

@Composable
private fun AddSpacer() {
    // Same Value16 size as the loading ring, so the text does not shift when the state moves from
    // PENDING to LOADING.
    Spacer(modifier = Modifier
        .size(ComposeConstants.Value16.value.dp)
    )
}

@Composable
private fun AddCircularLoad() {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // One full 0 to 360 degree turn every 2000 ms with linear easing, restarting at 0, so the ring
    // spins at a steady speed.
    val rotatingAnimation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing)
        ),
        label = ""
    )
    // A fixed progress of 0.75f draws a three-quarter arc, and the rotation spins it. The
    // "Indicator" tag matches the done image, so tests find either indicator under one tag.
    CircularProgressIndicator(
        modifier = Modifier
            .size(ComposeConstants.Value16.value.dp)
            .rotate(rotatingAnimation)
            .testTag("Indicator"),
        progress = 0.75f,
        color = Color(
            ContextCompat.getColor(
                LocalContext.current,
                R.color.color_barney
            )
        ),
        strokeWidth = 1.5.dp,
    )
}

@Composable
private fun AddImageDone() {
    // Unlike the spinner, the size comes from the drawable itself through wrapContentSize.
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_done_16),
        contentDescription = "loader_text_icon",
        modifier = Modifier
            .wrapContentSize()
            .testTag("Indicator")
    )
}

/**
 * Resolves a color resource to an Int. PENDING text is gray medium, LOADING and DONE are black.
 */
private fun getTextColor (context: Context, state: LoaderTextState): Int {
    return when (state) {
        LoaderTextState.PENDING -> ContextCompat.getColor(context, R.color.color_gray_medium)
        LoaderTextState.LOADING, LoaderTextState.DONE -> ContextCompat.getColor(context, R.color.color_black)
    }
}
/**
 * Only LOADING uses the bold style, so the step in progress stands out from the pending and done
 * ones.
 */
private fun getTextState (state: LoaderTextState): TextState{
    return when (state) {
        LoaderTextState.LOADING -> TextState.SmallBold16
        LoaderTextState.PENDING, LoaderTextState.DONE -> TextState.Small16
    }
}
