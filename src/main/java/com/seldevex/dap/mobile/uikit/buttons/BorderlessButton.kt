/*
 * Hosts a borderless, full-width text button in a view class whose Content() reads its text,
 * state, enabled flag, test tag and click action from inherited state holders and passes them to
 * the composable of the same name. The composable resolves its many alias parameters, then draws a
 * transparent Material Button holding one line of tinted text, with size, height and padding taken
 * from the ButtonState. A click disables the button through a remembered flag, and an effect turns
 * it back on after DEBOUNCE, but only while the caller's enabled parameter is true.
 */
package com.seldevex.dap.mobile.uikit.buttons

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.buttons.base.BaseButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

class BorderlessButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseButton(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Each recomposition reads the current .value of every holder, so a change to any of them
     * redraws the button.
     */
    @Composable
    override fun Content() {
        BorderlessButton(
            text = textState.value,
            state = state,
            enabled = enableState.value,
            stateId = stateId.value,
            onClick = actionState.value
        )
    }
}

@Composable
fun BorderlessButton(
    modifier: Modifier = Modifier
        .padding(
            horizontal = ComposeConstants.Value16.value.dp,
            vertical = ComposeConstants.Value8.value.dp
        ),
    text: String? = null,
    state: ButtonState? = null,
    enabled: Boolean = true,
    stateId: String = "BorderlessButton",
    // Other names the callers use for the same inputs; the first non-null one wins.
    title: String? = null,
    buttonText: String? = null,
    item: String? = null,
    name: String? = null,
    content: String? = null,
    string: String? = null,
    buttonState: ButtonState? = null,
    typeButton: ButtonState? = null,
    itemState: ButtonState? = null,
    testTag: String? = null,
    test: String? = null,
    actionTag: String? = null,
    action: (() -> Unit)? = null,
    click: (() -> Unit)? = null,
    customOnClick: (() -> Unit)? = null,
    navigationAction: (() -> Unit)? = null,
    primaryAction: (() -> Unit)? = null,
    buttonAction: (() -> Unit)? = null,
    onButtonClicked: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // The primary parameter beats its aliases in the order listed, and when all of them are null
    // the label falls back to an empty string.
    val text = text ?: title ?: buttonText ?: item ?: name ?: content ?: string ?: ""
    val state = state ?: buttonState ?: typeButton ?: itemState ?: ButtonState.Normal
    // Any of the tag aliases overrides stateId, which keeps its default "BorderlessButton" only
    // when all three are null.
    val stateId = testTag ?: test ?: actionTag ?: stateId
    // With no click lambda supplied, the button still reacts to taps, runs an empty action and
    // still goes through the debounce lock.
    val onClick: () -> Unit = onClick ?: action ?: click ?: customOnClick ?: navigationAction ?: primaryAction ?: buttonAction ?: onButtonClicked ?: {}
    val letterSpacing = ComposeConstants.Value0.value.sp
    val paddingVertical = state.paddingVertical.dp
    val textSize = state.size.sp
    val height = state.height.dp
    // state.tint is a color resource id resolved against the current context, so it follows the
    // active theme and configuration.
    val tintColor = ContextCompat.getColor(LocalContext.current, state.tint)
    // FontManager.getMedium may return null, in which case the platform default typeface is used.
    val typeface = FontManager.getMedium(LocalContext.current) ?: Typeface.DEFAULT
    val font = androidx.compose.ui.text.font.Typeface(typeface)
    // The initial value comes from enabled only on first composition, and later changes arrive
    // through the LaunchedEffect keyed on enabled.
    val enabledClick = remember { mutableStateOf(enabled) }
    Column(modifier = modifier) {
        // The background is transparent both enabled and disabled, and the Text color is set
        // explicitly, so the debounce lock does not change how the button looks.
        Button(
            onClick = {
                enabledClick.value = false
                onClick.invoke()
            },
            modifier = Modifier
                .heightIn(min = height)
                .fillMaxWidth()
                .testTag(stateId),
            enabled = enabledClick.value,
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                disabledBackgroundColor = Color.Transparent
            ),
            contentPadding = PaddingValues(paddingVertical),
        ) {
            // Long labels are cut to one line with an ellipsis instead of growing the button's
            // height.
            Text(
                text = text,
                color = Color(tintColor),
                fontSize = textSize,
                fontFamily = FontFamily(font),
                letterSpacing = letterSpacing,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    // Runs on first composition and again whenever enabled changes, overwriting any pending
    // debounce lock with the caller's value.
    LaunchedEffect(enabled) {
        enabledClick.value = enabled
    }
    // When enabled is false this effect leaves composition and any pending delay is cancelled, so
    // the button stays disabled until enabled becomes true and the effect above resets the flag.
    if (enabled) {
        // Re-enable clicking once the debounce delay has passed
        LaunchedEffect(enabledClick.value) {
            // The effect also runs when the flag is already true, so this guard skips the delay.
            // For example, a click at time 0 sets the flag false, the effect restarts with that
            // key, and after DEBOUNCE it sets the flag true again.
            if (!enabledClick.value) {
                delay(DEBOUNCE)
                enabledClick.value = true
            }
        }
    }
}
