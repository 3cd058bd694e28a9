/*
 * Renders a configurable list row: a background with rounded corners, an optional leading icon, a
 * text block, an optional right-hand info text and a trailing control chosen by RowsState. The
 * Rows View wraps the composable for View-based screens, keeping the row data, the checked flag
 * and the callbacks in Compose state so setters trigger recomposition. A tap on the row either
 * toggles the checked flag for switcher states or calls the action. A shared enabledClick flag
 * with a LaunchedEffect blocks further taps until DEBOUNCE has passed. Switcher draws the on/off
 * drawable and toggles the same checked state on touch down.
 */
package com.seldevex.dap.mobile.uikit.block

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.state.RowsState
import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import kotlinx.coroutines.delay

class Rows @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Owned by the view and passed down as a MutableState, so the toggle survives recomposition
     * and both the row tap and the switcher write the same object.
     */
    private val checked = mutableStateOf(false)
    private var item by mutableStateOf(RowsItem())

    /**
     * Callbacks are held in state, defaulting to no-ops, so Content always reads the latest
     * lambda.
     */
    private val actionState = mutableStateOf<(() -> Unit)>({ })
    private var action: () -> Unit by actionState

    private val actionCheckedState = mutableStateOf<((Boolean) -> Unit)>({ })
    private var actionChecked: (Boolean) -> Unit by actionCheckedState

    init {
        // Reads the XML attributes once: a missing rows_state falls back to RowsState.Default's
        // id, a missing text to an empty string, and the -1 default of rows_icon is turned into
        // null.
        context.obtainStyledAttributes(attrs, R.styleable.Rows, 0, 0).run {
            item = item.copy(
                state = RowsState.fromParams(getInt(R.styleable.Rows_rows_state, RowsState.Default.id)),
                text = getString(R.styleable.Rows_android_text).orEmpty(),
                localIcon = getResourceId(R.styleable.Rows_rows_icon, -1).takeIf { it != -1 },
            )
            // The TypedArray must be recycled after the last read.
            recycle()
        }
    }

    @Composable
    override fun Content() {
        Rows(item = item, state = checked, action = action, onCheckedChange = actionChecked)
    }

    /**
     * Takes a Kotlin lambda and only stores it for the composable; it does not register a
     * View.OnClickListener.
     */
    fun setOnClickListener(action: () -> Unit) {
        this.action = action
    }

    fun setup(item: RowsItem) {
        this.item = item
    }

    /**
     * Changes only the text and keeps every other field of the current item.
     */
    fun setup(text: String) {
        item = item.copy(text = text)
    }
}

@Composable
fun Rows(
    modifier: Modifier? = null,
    item: RowsItem,
    position: Int = 0,
    minHeight: Dp = ComposeConstants.Value56.value.dp,
    horizontalPadding: Dp = ComposeConstants.Value16.value.dp,
    verticalPadding: Dp = ComposeConstants.Value16.value.dp,
    action: () -> Unit,
    state: MutableState<Boolean> = mutableStateOf(false),
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // remember keeps the first MutableState it sees, and a different state object passed on later
    // recompositions is ignored. With the default argument each call creates a fresh state, and
    // only the first is kept.
    val checked = remember { state }
    val rowState: RowsState = item.state
    val localIcon = item.localIcon

    val cornerRadius = item.corners.dp

    val paddingVertical = item.state.paddingVertical
    val paddingHorizontal = item.state.paddingHorizontal

    val spacer = ComposeConstants.Value16.value.dp
    val iconSize = ComposeConstants.Value24.value.dp

    // A local resource id is used only when positive; otherwise the state's own icon is used,
    // which may be null, and then no icon is drawn.
    val icon = if (localIcon != null && localIcon > 0) localIcon else rowState.icon
    // Colors are resolved from resources on each composition, using the current Context.
    val backGround = ContextCompat.getColor(LocalContext.current, rowState.background)
    val textColor = ContextCompat.getColor(LocalContext.current, rowState.text)
    val linksColor = ContextCompat.getColor(LocalContext.current,R.color.color_barney)
    val linksInfoColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray)

    val linkCopyColor = ContextCompat.getColor(LocalContext.current, R.color.color_barney)

    // Debounce gate shared by the row click and the mail text click; false means taps are ignored
    // until the effect at the end resets it.
    val enabledClick = remember { mutableStateOf(true) }
    // Switcher states flip the shared checked flag and report the new value; all other states call
    // action. Example: checked is false, the row is tapped, checked becomes true and
    // onCheckedChange(true) runs.
    fun onRowClickAction() {
        when (rowState) {
            RowsState.Switcher, RowsState.SwitcherAvailable -> {
                checked.value = !checked.value
                onCheckedChange(checked.value)
            }

            else -> {
                action()
            }
        }
    }

    val shape = RoundedCornerShape(cornerRadius)

    Box(
        modifier = (modifier ?: Modifier.padding(
            horizontal = paddingHorizontal,
            vertical = paddingVertical
        ))
            .fillMaxWidth()
            .heightIn(min = minHeight)
            .background(color = Color(backGround), shape)
            .clickable(
                onClick = {
                    if (enabledClick.value) {
                        // Cleared before the action runs; this state change restarts the
                        // LaunchedEffect below, which re-enables clicks after DEBOUNCE.
                        enabledClick.value = false
                        onRowClickAction()
                    }
                }
            )
            .itemPosition(position),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A non-empty item.icon takes priority over localIcon and the state icon. It is loaded
            // through ComposeImageViewLoader, and nothing, not even the spacer, is drawn until its
            // value is non-null.
            if (item.icon.isNotEmpty()) {
                val iconRemove = ComposeImageViewLoader.loadImage(item.icon)
                iconRemove.value?.let {
                    Icon(
                        it.asImageBitmap(),
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconSize)
                            .align(Alignment.Top),
                        tint = Color.Unspecified
                    )
                    Spacer(Modifier.width(spacer))
                }
            } else {
                if (icon != null) {
                    Icon(
                        imageVector = ImageVector.vectorResource(icon),
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconSize)
                            .align(Alignment.Top),
                        tint = Color.Unspecified
                    )
                    Spacer(Modifier.width(spacer))
                }
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start) {
                // The main text takes the remaining width, its links use color_barney, and
                // maxLines comes from the item.
                TextContent(Modifier
                    .weight(1f)
                    .padding(end = spacer),
                    item.textState, text = item.text,
                    textColor = textColor,
                    linksColor = linkCopyColor,
                    linksItems = item.links,
                    maxLines = item.maxLines
                )

                // Phone and WhatsApp info text wraps its content, so the main text gets the rest;
                // mail and Telegram text use weight 1f and split the width evenly with the main
                // text.
                when (rowState) {
                    RowsState.ContactsPhone, RowsState.ContactsWhatsApp -> {
                        TextContent(Modifier
                            .wrapContentWidth(),
                            textState = TextState.Default24,
                            align = AlignState.End,
                            text = item.textInfo,
                            textColor = linksColor,
                        )
                    }
                    RowsState.ContactsMail -> {
                        // A tap on the mail text checks and clears the same flag as a row tap, so
                        // it shares the same debounce window.
                        TextContent(Modifier
                            .weight(1f),
                            textState = TextState.Default24,
                            align = AlignState.End,
                            text = item.textInfo,
                            textColor = linksColor,
                            onClick = {
                                if (enabledClick.value) {
                                    enabledClick.value = false
                                    onRowClickAction()
                                }
                            }
                        )
                    }
                    RowsState.Telegram -> {
                        TextContent(Modifier
                            .weight(1f),
                            textState = TextState.Default24,
                            align = AlignState.End,
                            text = item.textInfo,
                            textColor = linksColor,
                        )
                    }
                    else -> {
                        // Other states have no info text, only a gap before the trailing control.
                        Spacer(Modifier.width(spacer))
                    }
                }
            }

            when (rowState) {
                RowsState.Switcher, RowsState.SwitcherAvailable -> {
                    // The switcher flips the shared state itself, then this lambda writes the new
                    // value back into checked and reports it; this path neither checks nor clears
                    // enabledClick.
                    Switcher(checked = checked, onCheckedChange = {
                        checked.value = it
                        onCheckedChange(it)
                    })
                }
                // Trailing control by state: an arrow for Info, an inactive or active selection
                // mark for Check and Checked, a copy icon for Copy, and nothing otherwise.
                RowsState.Info -> {
                    Icon(
                        ImageVector.vectorResource(R.drawable.ic_input_arrow_next),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Top),
                        tint = Color(linksInfoColor)
                    )
                }
                RowsState.Check -> {
                    Icon(
                        ImageVector.vectorResource(R.drawable.ic_selected_item_inactive),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Top),
                        tint = Color.Unspecified
                    )
                }
                RowsState.Checked -> {
                    Icon(
                        ImageVector.vectorResource(R.drawable.ic_selected_item_active),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Top),
                        tint = Color.Unspecified
                    )
                }
                RowsState.Copy -> {
                    Icon(
                        ImageVector.vectorResource(R.drawable.ic_copy),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Top),
                        tint = Color.Unspecified
                    )
                }
                else -> {

                }
            }

        }


    }
    // re-enables clicks once the debounce delay has passed
    LaunchedEffect(enabledClick.value) {
        // Runs on each change of the flag; when it is already true there is nothing to wait for.
        if (enabledClick.value == true) return@LaunchedEffect
        // If the row leaves composition during the wait, the coroutine is cancelled and the flag
        // is not reset, but a new composition starts with a fresh true flag.
        delay(DEBOUNCE)
        enabledClick.value = true
    }

}

@Composable
fun Switcher(checked: MutableState<Boolean>, onCheckedChange: (Boolean) -> Unit) {
    // Like Rows, remember pins the first state object passed in.
    val state = remember { checked }

    val heightIcon = ComposeConstants.Value24.value.dp
    val widthIcon = ComposeConstants.Value42.value.dp

    Icon(
        painter =  painterResource(id = if (state.value) R.drawable.ic_turn_on else R.drawable.ic_turn_off),
        contentDescription = "",
        modifier = Modifier
            .height(heightIcon)
            .width(widthIcon)
            .pointerInteropFilter {
                // Toggles on touch down rather than on release, and returning true consumes every
                // event, including the release.
                if (it.action == MotionEvent.ACTION_DOWN) {
                    state.value = !(state.value)
                    onCheckedChange(state.value)
                }
                true
            },
        tint = Color.Unspecified,
    )
}
