/*
 * Renders a full-width Material button in Compose, plus a view-hosted wrapper class that feeds its
 * state into that composable. The composable first collapses many alias parameters into one value
 * each. It then reads dimensions, colour resource ids, icons and font weight from the ButtonState
 * and resolves the colours through the current Context. A click sets a local enabled flag to false
 * before calling the handler, and an effect turns it back on after DEBOUNCE, so repeated taps
 * within that window are ignored. Any change of the caller's enabled flag overwrites the local
 * flag.
 */
package com.seldevex.dap.mobile.uikit.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.buttons.base.BaseButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.state.TypefaceState
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

/**
 * Hosts the ActiveButton composable in a view hierarchy; its Content forwards the inherited text,
 * state, enabled, id and action values, and passes the background and text colours through the
 * bgColor and fontColor aliases.
 */
internal class ActiveButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseButton(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        ActiveButton(
            text = textState.value,
            state = state,
            enabled = enableState.value,
            testTag = stateId.value,
            onClick = actionState.value,
            bgColor = backgroundColor,
            fontColor = color,
        )
    }

}

/**
 * Draws an optional start icon, single-line ellipsized text and an optional end icon inside a
 * rounded Material Button, wrapped in a Column that carries the outer modifier. Colour arguments
 * are ARGB ints, while ButtonState supplies colour resource ids that are resolved here.
 */
@Composable
fun ActiveButton(
    modifier: Modifier = Modifier.padding(
        horizontal = ComposeConstants.Value16.value.dp,
        vertical = ComposeConstants.Value8.value.dp
    ),
    contentModifier: Modifier = Modifier.fillMaxWidth(),
    text: String? = null,
    state: ButtonState? = null,
    textColorOverride: Int? = null,
    backgroundOverride: Int? = null,
    enabled: Boolean = true,
    tag: String = "ActiveButton",
    // Other names the callers use for the same inputs; the first non-null one wins.
    buttonModifier: Modifier? = null,
    contentWidth: Modifier? = null,
    buttonWidth: Modifier? = null,
    sizeButton: Modifier? = null,
    title: String? = null,
    buttonText: String? = null,
    content: String? = null,
    label: String? = null,
    button: String? = null,
    textButton: String? = null,
    btn: String? = null,
    buttonName: String? = null,
    buttonState: ButtonState? = null,
    style: ButtonState? = null,
    typeButton: ButtonState? = null,
    stateButton: ButtonState? = null,
    textColor: Int? = null,
    fontColor: Int? = null,
    colorTitle: Int? = null,
    colorText: Int? = null,
    backgroundColor: Int? = null,
    bgColor: Int? = null,
    colorButton: Int? = null,
    colorBackground: Int? = null,
    testTag: String? = null,
    customTestTag: String? = null,
    action: (() -> Unit)? = null,
    navigationAction: (() -> Unit)? = null,
    actionTap: (() -> Unit)? = null,
    buttonAction: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    onClickAction: (() -> Unit)? = null,
    onClickButton: (() -> Unit)? = null,
    onClickListener: (() -> Unit)? = null,
    clicked: (() -> Unit)? = null,
    customOnClick: (() -> Unit)? = null,
    buttonClick: (() -> Unit)? = null,
    activeButtonClickCallback: (() -> Unit)? = null,
    onActiveButtonClick: (() -> Unit)? = null,
    onButtonNavigate: (() -> Unit)? = null,
    blockClickListener: (() -> Unit)? = null,
    clickButton: (() -> Unit)? = null,
    onActiveButtonClicked: (() -> Unit)? = null,
    primaryAction: (() -> Unit)? = null,
    onButtonAction: (() -> Unit)? = null,
    clickListener: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // The aliases outrank the contentModifier parameter itself: with contentModifier = A and
    // buttonWidth = B, B is used as the base modifier of the inner Button.
    val contentModifier = buttonModifier ?: contentWidth ?: buttonWidth ?: sizeButton ?: contentModifier
    // When every text alias is null the label is an empty string, since Text needs a non-null
    // String.
    val text = text ?: title ?: buttonText ?: content ?: label ?: button ?: textButton ?: btn ?: buttonName ?: ""
    // With no state given, ButtonState.Normal supplies all dimensions, colours, icons and the font
    // weight.
    val state = state ?: buttonState ?: style ?: typeButton ?: stateButton ?: ButtonState.Normal
    // These colour overrides stay null when no alias is set, and null later selects the colour
    // taken from the state.
    val textColorOverride = textColorOverride ?: textColor ?: fontColor ?: colorTitle ?: colorText
    val backgroundOverride = backgroundOverride ?: backgroundColor ?: bgColor ?: colorButton ?: colorBackground
    // Here testTag beats customTestTag, and the tag parameter with its default is used only when
    // both are null.
    val tag = testTag ?: customTestTag ?: tag
    // Unlike the other groups, the onClick parameter itself is tried first; with no handler at all
    // the button still disables and re-enables on a tap but does nothing else.
    val onClick: () -> Unit = onClick ?: action ?: navigationAction ?: actionTap ?: buttonAction ?: onButtonClick ?: onClickAction ?: onClickButton ?: onClickListener ?: clicked ?: customOnClick ?: buttonClick ?: activeButtonClickCallback ?: onActiveButtonClick ?: onButtonNavigate ?: blockClickListener ?: clickButton ?: onActiveButtonClicked ?: primaryAction ?: onButtonAction ?: clickListener ?: {}
    //Constants in sp
    val letterSpacing = ComposeConstants.Value0.value.sp
    //Constants in dp
    val elevation = ComposeConstants.Value4.value.dp
    //Constants that valued by ButtonState
    val corners = state.corners.dp
    val paddingLeftRight = state.paddingHorizontal.dp
    val paddingTopBottom = state.paddingVertical.dp
    // The state size is a font size, so it becomes sp, while the other ButtonState measures become
    // dp.
    val size = state.size.sp
    val height = state.height.dp
    val iconSize = state.iconSize.dp
    val iconSizeStart = state.iconSizeStart.dp
    val iconTextPadding = state.iconTextPadding.dp
    //Constants that valued by ColorState
    val textColor = ContextCompat.getColor(LocalContext.current, state.text)
    val textColorInactive = ContextCompat.getColor(LocalContext.current, state.textInactive)
    val backgroundColor = ContextCompat.getColor(LocalContext.current, state.tint)
    val backgroundColorInactive = ContextCompat.getColor(LocalContext.current, state.tintInactive)
    //Constants that valued by TypefaceState for custom TTF
    val customTypeface: Typeface = when (state.typeface) {
        TypefaceState.Regular -> Typeface(
            FontManager.getRegular(LocalContext.current) ?: android.graphics.Typeface.DEFAULT
        )
        TypefaceState.Medium -> Typeface(
            FontManager.getMedium(LocalContext.current) ?: android.graphics.Typeface.DEFAULT
        )
        TypefaceState.Bold -> Typeface(
            FontManager.getBold(LocalContext.current) ?: android.graphics.Typeface.DEFAULT_BOLD
        )
    }
    //Variables
    var enabledClick by remember { mutableStateOf(enabled) }
    // A modifier set on the state replaces the caller's modifier entirely, including its default
    // padding.
    val modifierButton = state.modifier ?: modifier
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifierButton
    ) {
        // The background override replaces the state tint only for the enabled look; a disabled
        // button always uses tintInactive.
        val colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(backgroundOverride ?: backgroundColor),
            disabledBackgroundColor = Color(backgroundColorInactive)
        )
        val shape = RoundedCornerShape(corners)
        val paddingValues = PaddingValues(horizontal = paddingLeftRight, vertical = paddingTopBottom)
        //On click to not click double times
        val onClickEnabledChanger = remember(onClick) {
            {
                enabledClick = false
                onClick()
            }
        }
        // elevation = null removes the Material shadow, and the height is only a minimum, so
        // larger content can make the button taller.
        Button(
            onClick = onClickEnabledChanger,
            modifier = contentModifier
                .heightIn(min = height)
                .testTag(tag),
            enabled = enabledClick,
            elevation = null,
            shape = shape,
            colors = colors,
            contentPadding = paddingValues
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                val icon = state.icon
                if (icon != null) {
                    // The start icon is spaced from the text by iconTextPadding and is sized only
                    // when iconSizeStart is nonzero; otherwise it keeps Icon's default size.
                    var iconModifier: Modifier = Modifier.padding(end = iconTextPadding)
                    if (state.iconSizeStart != 0f) iconModifier = iconModifier.size(iconSizeStart)
                    // Color.Unspecified as tint draws the vector in its own colours.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = icon),
                        contentDescription = "",
                        modifier = iconModifier,
                        tint = Color.Unspecified
                    )
                }
                // The inactive colour is shown whenever the local flag is false, including during
                // the debounce after a click; the override applies only to the active colour.
                Text(
                    text = text,
                    color = if (enabledClick) Color(textColorOverride ?: textColor) else Color(textColorInactive),
                    fontSize = size,
                    fontFamily = FontFamily(customTypeface),
                    letterSpacing = letterSpacing,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                val iconEnd = state.iconEnd
                if (iconEnd != null) {
                    // The end icon is centred vertically in the Row, unlike the start icon, and is
                    // spaced from the text by the elevation value.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = iconEnd),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = elevation)
                            .size(iconSize)
                            .align(Alignment.CenterVertically),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
    //State update by enter data
    LaunchedEffect(enabled) {
        // Runs on first composition and whenever enabled changes, so switching to false disables
        // even mid-debounce, and switching back to true enables at once.
        enabledClick = enabled
    }
    // This effect exists only while enabled is true; when the caller disables the button it leaves
    // composition and its coroutine is cancelled, so the flag stays false.
    if (enabled) LaunchedEffect(enabledClick) {
        if (!enabledClick) {
            // Example: a tap sets the flag to false, this effect restarts under the new key, waits
            // DEBOUNCE and sets it true; that key change runs the effect once more, and it does
            // nothing.
            delay(DEBOUNCE)
            enabledClick = true
        }
    }
}
