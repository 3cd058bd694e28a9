/*
 * Provides an extended floating action button, both as a view class whose Content() passes its
 * inherited text, state, tag and action holders to the composable and as that composable itself.
 * The composable draws a fixed-height, rounded, flat button whose text color, background, optional
 * icon and height come from the FabButtonState. Clicks pass through a remembered boolean guard:
 * the first tap runs onClick and sets the guard, later taps are ignored, and a LaunchedEffect
 * keyed on the guard clears it after DEBOUNCE. The guard is checked inside the click lambda, so
 * the button never looks disabled.
 */
package com.seldevex.dap.mobile.uikit.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.buttons.base.BaseFabButton
import android.graphics.Typeface
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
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
import androidx.compose.ui.text.font.Typeface as ComposeTypeface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.buttons.state.FabButtonState
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

class FabButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseFabButton(
    context,
    attrs,
    defStyleAttr
) {
    @Composable
    override fun Content() {
        FabButton(
            text = textState.value,
            state = state,
            tag = stateId.value,
            onClick = actionState.value
        )
    }
}

/**
 * When tag is null, the test tag becomes the text "null", because tag.toString() is applied to it.
 */
@Composable
fun FabButton(
    modifier: Modifier = Modifier,
    bottomPadding: Dp = ComposeConstants.Value24.value.dp,
    text: String,
    state: FabButtonState,
    tag: String? = "FabButton",
    onClick: () -> Unit
) {
    // The 24 dp padding is applied to the start, top and end sides, while the bottom side uses
    // bottomPadding so callers can move the button vertically.
    val sizePadding = ComposeConstants.Value24.value.dp
    val sizePaddingIcon = ComposeConstants.Value4.value.dp
    val sizePaddingText = ComposeConstants.Value0.value.dp
    val sizeCornerRadius = ComposeConstants.Value40.value.dp
    // The same zero elevation is used for both the default and the pressed state, so the button
    // stays flat when tapped.
    val sizeElevationDefault = 0.dp
    val sizeTextSpacing = ComposeConstants.Value0.value.sp
    val sizeText = ComposeConstants.Value14.value.sp
    // The height is fixed from the state rather than wrapping the content, so the text and icon
    // must fit inside it.
    val height: Dp = state.height.dp

    val context = LocalContext.current
    val color = Color(ContextCompat.getColor(context, state.color))
    val background = Color(ContextCompat.getColor(context, state.background))
    // FontManager.getRegular may return null, in which case the platform default typeface is used.
    val fontRegular = FontManager.getRegular(context) ?: Typeface.DEFAULT

    // There is no enabled parameter, so this guard is the only thing that blocks clicks, and it
    // starts out allowing them.
    var enabledClick by remember {
        mutableStateOf(true)
    }

    ExtendedFloatingActionButton(
        text = {
            Text(
                text = text,
                color = color,
                fontSize = sizeText,
                fontFamily = FontFamily(ComposeTypeface(fontRegular)),
                letterSpacing = sizeTextSpacing,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    vertical = sizePaddingText
                )
            )
        },
        onClick = {
            if (enabledClick) {
                // The guard is cleared before onClick runs, so a second tap that arrives while the
                // action is still running is already ignored.
                enabledClick = false
                onClick.invoke()
            }
        },
        modifier = modifier
            .padding(
                start = sizePadding,
                top = sizePadding,
                end = sizePadding,
                bottom = bottomPadding
            )
            .height(height)
            .wrapContentWidth(Alignment.CenterHorizontally)
            .testTag(tag = tag.toString()),
        icon = {
            state.icon?.let {
                // state.icon is a vector resource id, and when it is null no icon is drawn and
                // only the text is shown.
                Icon(
                    imageVector = ImageVector.vectorResource(id = it),
                    contentDescription = "",
                    modifier = Modifier.padding(horizontal = sizePaddingIcon, vertical = sizePaddingText)
                )
            }
        },
        shape = RoundedCornerShape(sizeCornerRadius),
        backgroundColor = background,
        contentColor = color,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = sizeElevationDefault,
            pressedElevation = sizeElevationDefault
        ),
    )

    // Re-enables clicks after the debounce delay
    LaunchedEffect(key1 = enabledClick) {
        // On first composition the guard is true, so nothing happens. After a click it is false,
        // the effect restarts with the new key, waits DEBOUNCE and then allows clicks again.
        if (enabledClick.not()) {
            delay(DEBOUNCE)
            enabledClick = true
        }
    }
}
