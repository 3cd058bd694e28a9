/*
 * Draws one list row as a Compose block: an optional leading icon, a title, and for contact or
 * Telegram states a right-aligned info text, with a thin divider along the bottom edge. Colors,
 * default padding and the fallback icon come from the item's ListItemState. Paddings and text
 * styles switch to the smaller set when the height class that rememberWindowSize reports for this
 * box is Compact or CompactMedium. Taps on the block, and on the mail info text, share one
 * enabledClick flag, so repeat taps are ignored until a LaunchedEffect sets it back after
 * DEBOUNCE.
 */
package com.seldevex.dap.mobile.uikit.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.list.data.ListItem
import com.seldevex.dap.mobile.uikit.list.data.ListItemState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.compose.WindowSizeInfo
import com.seldevex.dap.mobile.uikit.utils.compose.WindowType
import com.seldevex.dap.mobile.uikit.utils.compose.rememberWindowSize
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import kotlinx.coroutines.delay

/**
 * A null modifier means the state's padding is used; position is passed to itemPosition; action
 * runs at most once per debounce window.
 */
@Composable
fun ListItemBlock(
    modifier: Modifier? = null,
    item: ListItem,
    position: Int = 0,
    action: () -> Unit,
) {
    val state = item.state
    var localIcon: Int? = item.localIcon
    val iconSize = ComposeConstants.Value24.value.dp
    val minHeight = ComposeConstants.Value56.value.dp
    val dividerHeight = ComposeConstants.Value0Point5.value.dp
    // A null or non-positive item.localIcon counts as unset, so the state's own icon is used
    // instead.
    if (localIcon == null || localIcon <= 0) localIcon = state.icon
    val icon: Int? = localIcon
    val context = LocalContext.current
    // The state stores color resource ids; they are resolved here against the current context into
    // ARGB ints, which are later wrapped in Color.
    val backgroundColor: Int = ContextCompat.getColor(context, state.background)
    val titleColor: Int = ContextCompat.getColor(context, state.text)
    val infoColor: Int = ContextCompat.getColor(context, R.color.color_black_140)
    val hintColor: Int = ContextCompat.getColor(context, R.color.color_black_140)
    val separatorColor: Int = ContextCompat.getColor(context, R.color.color_black_20)
    // The flag is remembered across recompositions and shared by both click handlers, so a tap on
    // either one blocks both until the effect below re-enables them.
    val enabledClick = remember {
        mutableStateOf(true)
    }

    // A caller-supplied modifier replaces the state padding entirely. Because padding comes before
    // background and clickable, the padded margin is neither colored nor clickable.
    BoxWithConstraints(
        modifier = (modifier ?: Modifier.padding(
            horizontal = state.paddingHorizontal,
            vertical = item.state.paddingVertical))
            .fillMaxWidth()
            .heightIn(min = minHeight)
            .background(Color(backgroundColor))
            .clickable {
                if (enabledClick.value) {
                    enabledClick.value = false
                    action()
                }
            }
            .itemPosition(position)
    ) {
        // The constraints are this block's own maxHeight and maxWidth, so compact mode follows the
        // space given to the row.
        val windowSize: WindowSizeInfo = rememberWindowSize(maxHeight, maxWidth)
        val compact =
            windowSize.heightInfo is WindowType.Compact || windowSize.heightInfo is WindowType.CompactMedium
        // Compact rows use the smaller constants, both for the outer padding and for the gap after
        // the icon.
        val padding = if (compact) ComposeConstants.Value8.value.dp else ComposeConstants.Value16.value.dp
        val resPadding = if (compact) ComposeConstants.Value4.value.dp else ComposeConstants.Value8.value.dp

        Row(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A non-empty item.icon wins over the resource icon. Until the loader's state holds a
            // bitmap, neither the icon nor its spacer is drawn, so the text starts at the left
            // edge.
            if (item.icon.isNotEmpty()) {
                val bitmap = ComposeImageViewLoader.loadImage(item.icon)
                bitmap.value?.let {
                    Icon(bitmap = it.asImageBitmap(),
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconSize)
                            .align(Alignment.CenterVertically),
                        tint = Color.Unspecified)
                    Spacer(modifier = Modifier.width(resPadding))
                }
            } else if (icon != null) {
                // Color.Unspecified leaves the vector untinted, so it keeps its own colors.
                Icon(imageVector = ImageVector.vectorResource(icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(iconSize)
                        .align(Alignment.CenterVertically),
                    tint = Color.Unspecified)
                Spacer(modifier = Modifier.width(resPadding))
            }
            // weight(1f) gives this row the width left after the icon. The title wraps its
            // content, and any info text takes the rest.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                TextContent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = padding),
                    textState = if (compact) TextState.SiriusButtonsSmall else item.textState,
                    text = item.text,
                    textColor = titleColor,
                    linkColor = hintColor,
                    links = item.links
                )
                // Only the contact states and Telegram show textInfo, as one end-aligned line.
                // Every other state gets a trailing spacer instead.
                when (state) {
                    ListItemState.ContactsPhone, ListItemState.ContactsWhatsApp -> {
                        TextContent(
                            modifier = Modifier.weight(1f),
                            textState = if (compact) TextState.SiriusButtonsSmall else TextState.SiriusButtonsMedium,
                            alignState = AlignState.End,
                            text = item.textInfo,
                            textColor = infoColor,
                            maxLines = 1
                        )
                    }

                    // Only the mail info text has its own onClick, guarded by the same flag.
                    // Phone, WhatsApp and Telegram taps go through the block's clickable.
                    ListItemState.ContactsMail -> {
                        TextContent(
                            modifier = Modifier.weight(1f),
                            textState = if (compact) TextState.SiriusButtonsSmall else TextState.SiriusButtonsMedium,
                            alignState = AlignState.End,
                            text = item.textInfo,
                            textColor = infoColor,
                            maxLines = 1,
                            onClick = {
                                if (enabledClick.value) {
                                    enabledClick.value = false
                                    action()
                                }
                            }
                        )
                    }

                    ListItemState.Telegram -> {
                        TextContent(
                            modifier = Modifier.weight(1f),
                            textState = if (compact) TextState.SiriusButtonsSmall else TextState.SiriusButtonsMedium,
                            alignState = AlignState.End,
                            text = item.textInfo,
                            textColor = infoColor,
                            maxLines = 1
                        )
                    }

                    else -> {
                        // This keeps an end gap of the row padding after the title when there is
                        // no info text.
                        Spacer(modifier = Modifier.width(padding))
                    }
                }
            }
        }
        // The divider is aligned to the box bottom and inset only at the start, by the same
        // padding as the row, so it runs to the right edge.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = padding)
                .align(Alignment.BottomCenter)
                .height(dividerHeight)
                .background(Color(separatorColor))
        )
    }

    // Re-enables clicks once the debounce delay has passed.
    LaunchedEffect(key1 = enabledClick.value) {
        // The effect is keyed on the flag. Setting it false starts a delay of DEBOUNCE and then a
        // reset to true. Setting it true restarts the effect, which then does nothing. If the row
        // leaves composition during the delay, the coroutine is cancelled.
        if (!enabledClick.value) {
            delay(DEBOUNCE)
            enabledClick.value = true
        }
    }
}
