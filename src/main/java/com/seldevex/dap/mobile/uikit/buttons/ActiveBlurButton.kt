/*
 * Draws a full-width button inside a padded backdrop filled with the color_white_solid resource,
 * usable either as a View or as a plain composable. The View subclass passes the current values of
 * BaseButton's holders and its ButtonState into the composable function. The composable turns
 * ButtonState's resource ids and numbers into colors, dp and sp, then draws a Material Button with
 * an optional icon and one line of text. A click turns off a local enabled flag. An effect turns
 * the flag back on after DEBOUNCE, but only while the caller's enabled argument is true.
 */
package com.seldevex.dap.mobile.uikit.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.buttons.base.BaseButton
import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

class ActiveBlurButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : BaseButton(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        // The holders are read here and their current values are passed on. The state object is
        // passed as it is.
        ActiveBlurButton(
            text = textState.value,
            state = state,
            onClick = actionState.value,
            enabled = enableState.value,
            testTag = stateId.value
        )
    }
}

/**
 * The outer modifier sizes the backdrop, not the inner Button. Only the bottom inset can be set
 * through bottomPadding; the start, top and end insets are fixed.
 */
@Composable
fun ActiveBlurButton(
    modifier: Modifier = Modifier,
    text: String,
    state: ButtonState,
    enabled: Boolean = true,
    testTag: String = "ActiveBlurButton",
    bottomPadding: Dp = ComposeConstants.Value8.value.dp,
    onClick: () -> Unit,
) {
    val currentPaddingHorizontal = ComposeConstants.Value16.value.dp
    val currentPaddingTop = ComposeConstants.Value8.value.dp
    val currentState = state
    // ButtonState holds plain numbers that become dp or sp here. For example, a corners value of
    // 12 gives a 12.dp rounded corner.
    val cornerRadius = currentState.corners.dp
    val letterSpacing = ComposeConstants.Value0.value.sp
    val paddingVertical = currentState.paddingVertical.dp
    val textSize = currentState.size.sp
    val buttonHeight = currentState.height.dp

    val context = LocalContext.current
    // ButtonState stores color resource ids. They are turned into ARGB ints through the
    // composition's current Context.
    val textColor = ContextCompat.getColor(context, currentState.text)
    val textInactiveColor = ContextCompat.getColor(context, currentState.textInactive)

    val blurBackgroundFirstColor = ContextCompat.getColor(context, R.color.color_white_solid)

    val tintColor = ContextCompat.getColor(context, currentState.tint)

    val tintInactiveColor = ContextCompat.getColor(context, currentState.tintInactive)

    // If FontManager returns null, the platform default typeface is used instead.
    val font: Typeface = FontManager.getMedium(context) ?: Typeface.DEFAULT
    val fontFamily = FontFamily(androidx.compose.ui.text.font.Typeface(font))

    // This local copy of enabled drives the Button and the text color. remember has no key, so
    // enabled only sets its first value. Later changes arrive through the LaunchedEffect below.
    var enabledClick = remember { mutableStateOf(enabled) }

    val defaultTint = Color(blurBackgroundFirstColor)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(defaultTint),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = currentPaddingHorizontal,
                    top = currentPaddingTop,
                    end = currentPaddingHorizontal,
                    bottom = bottomPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The local flag is cleared before the caller's onClick runs. This disables the button
            // from the next recomposition until the debounce effect turns it back on.
            Button(
                onClick = {
                    enabledClick.value = false
                    onClick()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = buttonHeight)
                    .testTag(testTag),
                enabled = enabledClick.value,
                elevation = null,
                shape = RoundedCornerShape(cornerRadius),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(tintColor), // Set the background color
                    disabledBackgroundColor = Color(tintInactiveColor)
                ),
                contentPadding = PaddingValues(paddingVertical),
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    // Color.Unspecified leaves the vector's own colors untouched.
                    if (currentState.icon != null) {
                        Icon(
                            modifier = Modifier,
                            tint = Color.Unspecified,
                            imageVector = ImageVector.vectorResource(id = currentState.icon),
                            contentDescription = "",
                        )
                    }
                    Text(
                        modifier = Modifier.testTag("Text"),
                        text = text,
                        color = if (enabledClick.value) {
                            Color(textColor)
                        } else {
                            Color(textInactiveColor)
                        },
                        fontSize = textSize,
                        fontFamily = fontFamily,
                        letterSpacing = letterSpacing,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
    // This runs again whenever the caller's enabled changes. It copies the new value over the
    // local flag. For example, a change from false to true enables the button at once, even in the
    // middle of a debounce.
    LaunchedEffect(enabled) {
        enabledClick.value = enabled
    }
    // When enabled is false, this effect leaves composition. Any pending delay is cancelled, and
    // the button stays disabled.
    if (enabled) {
        // Re-enables clicking after the debounce delay once a click disabled it
        LaunchedEffect(enabledClick.value) {
            // The effect is keyed on the flag, so each change restarts it. Only a change to false
            // starts a timer; a change to true returns at once.
            if (enabledClick.value) return@LaunchedEffect
            delay(DEBOUNCE)
            enabledClick.value = true
        }
    }
}
