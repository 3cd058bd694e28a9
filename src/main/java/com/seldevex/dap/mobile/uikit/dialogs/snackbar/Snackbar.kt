/*
 * Builds a Material bottom bar whose content is a Compose view, and draws the snackbar card inside
 * it. make finds a parent from a view, fills a SnackbarContent view through setup, then wraps that
 * view in Snackbar with a duration and an optional anchor. That view composes the first
 * SnackbarContent overload. The overload resolves its aliased inputs and shows the message on a
 * SnackbarHostState for a fixed time, and it can dismiss early through a state flag. The second
 * overload draws the card: an optional state icon, the message and a close icon. It can add a
 * spacer below the card whose height comes from getNavBarHeight before API 30.
 */
package com.seldevex.dap.mobile.uikit.dialogs.snackbar

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.utils.findSuitableParent
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.getDpFromPx
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The content view is passed twice, as the bar's child and as its ContentViewCallback, because
 * SnackbarContent implements that callback.
 */
class Snackbar(
    parent: ViewGroup,
    content: SnackbarContent,
) : BaseTransientBottomBar<Snackbar>(parent, content, content) {

    init {
        // The bar's own root gets a transparent background and zero padding, so only the Compose
        // card's shape, color and padding show.
        view.setBackgroundColor(
            ContextCompat.getColor(view.context, R.color.color_transparent),
        )
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        /**
         * Throws IllegalArgumentException when findSuitableParent returns null. The same duration
         * goes to setup, which uses it as the Compose timer in milliseconds, and to setDuration as
         * an Int, so 4000L gives both a 4000 ms life.
         */
        fun make(
            view: View,
            message: String,
            testTag: String,
            state: SnackbarState,
            anchorView: View?,
            duration: Long,
            onDismiss: () -> Unit,
            onClick: () -> Unit,
        ): Snackbar {
            val parent =
                view.findSuitableParent()
                    ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            val content = SnackbarContent(parent.context)
            // setup must run before the bar is shown, since it fills plain fields that Content
            // reads when it first composes.
            content.setup(
                state = state,
                message = message,
                testTag = testTag,
                duration = duration,
                onDismiss = onDismiss,
                onClick = onClick,
            )

            return Snackbar(parent, content).apply {
                setDuration(duration.toInt())
                // A null or hidden anchor is ignored, and the bar keeps its default position.
                if (anchorView != null && anchorView.isVisible) {
                    setAnchorView(anchorView)
                }
            }
        }
    }
}

/**
 * Host composable: it takes several aliases for the same inputs, shows one message through its own
 * SnackbarHostState, and hides it after duration milliseconds or when dismiss becomes true.
 */
@Composable
fun SnackbarContent(
        message: String? = null,
        state: SnackbarState? = null,
        tag: String = "snackbar",
        dismiss: MutableState<Boolean> = mutableStateOf(false),
        duration: Long = 4000,
        withNavBarSpacer: Boolean = false,
        onClose: () -> Unit = {},
        onClick: () -> Unit = {},
        // Other names the callers use for the same inputs; the first non-null one wins.
        text: String? = null,
        string: String? = null,
        infoText: String? = null,
        snackbarState: SnackbarState? = null,
        style: SnackbarState? = null,
        testTag: String? = null,
        isVisible: Boolean = true,
        showIcon: Boolean = true,
) {
    // A hidden snackbar draws nothing; every style shows its icon, so showIcon = true is the only
    // look the kit has.
    if (!isVisible) return
    // For example, message = null, text = null and string = "Saved" give "Saved"; when all four
    // are null the message is empty.
    val message = message ?: text ?: string ?: infoText ?: ""
    // Of the three state aliases the first non-null one is used; when all are null the style falls
    // back to SnackbarState.Default.
    val state = state ?: snackbarState ?: style ?: SnackbarState.Default
    // testTag is checked first, so it overrides tag; when testTag is null, tag (default
    // "snackbar") is used.
    val tag = testTag ?: tag
    val scope = rememberCoroutineScope()
    // remember keeps one host across recompositions, so the message shown by the effect below
    // stays on the same host.
    val snackbarHostState = remember { SnackbarHostState() }

    // The host draws the current snackbar through the second overload; while no message is showing
    // it draws nothing.
    SnackbarHost(
            hostState = snackbarHostState,
            snackbar = { snackbarData ->
                SnackbarContent(
                        state,
                        snackbarData,
                        tag,
                        withNavBarSpacer,
                        onClose = onClose,
                        onClick = onClick
                )
            }
    )

    // Show the snackbar indefinitely and cancel it after the given duration
    LaunchedEffect(scope) {
        // Keyed on a remembered scope, so this runs once when the composable enters composition,
        // not on each recomposition. showSnackbar suspends until the message is dismissed; with
        // Indefinite it never times out by itself, and cancelling this job ends that call.
        val job = scope.launch {
            snackbarHostState.showSnackbar(
                    message = message,
                    duration = SnackbarDuration.Indefinite
            )
        }
        // With the default 4000, the message stays for about 4 s unless closed earlier.
        delay(duration)
        job.cancel()
    }

    // Reruns whenever the flag changes, but only acts on true; when nothing is showing,
    // currentSnackbarData is null and the call is skipped.
    LaunchedEffect(dismiss.value) {
        if (dismiss.value)
            snackbarHostState.currentSnackbarData?.dismiss()
    }
}

/**
 * Draws one snackbar card for the given style. data is null-safe: a null data shows an empty
 * message and makes the close icon call only onClose.
 */
@Composable
fun SnackbarContent(
        state: SnackbarState,
        data: SnackbarData?,
        tag: String = "snackbar",
        withNavBarSpacer: Boolean = false,
        onClose: () -> Unit = {},
        onClick: () -> Unit = {},
) {
    // Spacing values are read once per composition from ComposeConstants and converted to dp.
    val value12 = ComposeConstants.Value12.value.dp
    val value8 = ComposeConstants.Value8.value.dp
    val value16 = ComposeConstants.Value16.value.dp
    val value24 = ComposeConstants.Value24.value.dp
    val value0 = ComposeConstants.Value0.value.dp

    // state.color is a color resource id, resolved against the current context into an ARGB int
    // for the card background.
    val color = ContextCompat.getColor(LocalContext.current, state.color)

    val whiteColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)

    val context = LocalContext.current

    // Computed once when the composable enters composition; the value is read only by the spacer
    // used before API 30.
    val navBarHeight = remember {
        mutableStateOf(getNavBarHeight(context))
    }

    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on onClick, so the lambda keeps its identity until the callback itself changes.
    val clickFunction = remember(onClick) { { onClick() } }
    // Dismissing the host data first ends the suspended showSnackbar; onClose then runs. With null
    // data only onClose runs.
    val closeFunction = remember(data, onClose) { {
        data?.dismiss()
        onClose()
    } }


    Column {
        // The whole card is tappable with indication = null, so a tap calls onClick with no
        // ripple. The bottom padding comes from the style's bottom value.
        Card(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = value8)
                    .padding(top = value8, bottom = state.bottom)
                    .testTag(tag)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = clickFunction
                    ),
                RoundedCornerShape(value12),
                backgroundColor = Color(color),
                elevation = value0
        ) {
            Row(
                    Modifier.padding(horizontal = value16, vertical = value12),
                    horizontalArrangement = Arrangement.spacedBy(value8),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // A style whose icon is null shows no leading icon, and the row starts with the
                // text.
                val icon = state.icon

                icon?.let { icon ->
                    Icon(
                            ImageVector.vectorResource(icon),
                            contentDescription = "",
                            Modifier
                                .size(value24)
                                .align(Alignment.CenterVertically),
                            tint = Color.Unspecified
                    )
                }
                // weight(1f) gives the text all width left over, which keeps the close icon at the
                // row's end.
                TextContent(
                        modifier = Modifier.weight(1f).testTag("snackbarText"),
                        color = whiteColor,
                        text = data?.message ?: "",
                        textState = TextState.SiriusTextFieldsMedium
                )
                // Tapping the close icon runs closeFunction, so it both dismisses the message and
                // calls onClose.
                Icon(
                        ImageVector.vectorResource(R.drawable.bxs_close),
                        contentDescription = "",
                        Modifier
                            .size(value16)
                            .align(Alignment.CenterVertically)
                            .clickable { closeFunction() }
                            .testTag("snackbarCloseButton"),
                        tint = Color.Unspecified
                )
            }
        }
        // The spacer keeps the card above the navigation bar. On API 30 and later its height
        // follows the navigation bar insets directly.
        if (withNavBarSpacer) {
            // Before API 30 the navigation bar height comes from the system dimension resource
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                Spacer(Modifier.height(navBarHeight.value))
            else Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

/**
 * Looks up the platform dimension named navigation_bar_height and converts its pixel size to dp. A
 * missing resource (id 0) or any exception gives 0.dp.
 */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
private fun getNavBarHeight(context: Context): Dp {
    try {
        val resources: Resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId).getDpFromPx(context).dp
        }

    } catch (_: Exception) {
        return 0.dp
    }

    return 0.dp //return default height
}
