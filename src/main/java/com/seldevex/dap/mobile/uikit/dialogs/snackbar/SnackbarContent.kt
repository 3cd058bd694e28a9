/*
 * Provides an Android View that hosts the Compose snackbar, so a BaseTransientBottomBar can use it
 * as both its content view and its animation callback. setup stores the configuration in plain
 * fields, and Content passes them to the SnackbarContent composable. The animation callbacks only
 * log, so the view adds no motion of its own.
 */
package com.seldevex.dap.mobile.uikit.dialogs.snackbar

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.google.android.material.snackbar.ContentViewCallback
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import timber.log.Timber

class SnackbarContent
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr),
    ContentViewCallback {
    // These defaults show until setup is called: the Error style, an empty message and 4000 ms.
    private var state: SnackbarState = SnackbarState.Error
    private var message: String = ""
    private var duration: Long = 4000L
    private var testTag: String = "snackbar"
    private var onDismiss: () -> Unit = {}
    private var onClick: () -> Unit = {}

    @Composable
    override fun Content() {
        SnackbarContent(
            message = message,
            state = state,
            testTag = testTag,
            duration = duration,
            onClose = onDismiss,
            onClick = onClick,
        )
    }

    override fun animateContentIn(
        delay: Int,
        duration: Int,
    ) {
        Timber.d("animateContentIn - no need action")
    }

    override fun animateContentOut(
        delay: Int,
        duration: Int,
    ) {
        Timber.d("animateContentOut - no need action")
    }

    // The fields are not Compose state, so values set after the view has composed do not trigger a
    // recomposition; call this before the bar is shown.
    fun setup(
        state: SnackbarState,
        message: String,
        testTag: String,
        duration: Long,
        onDismiss: () -> Unit,
        onClick: () -> Unit,
    ) {
        this.state = state
        this.message = message
        this.testTag = testTag
        this.duration = duration
        this.onDismiss = onDismiss
        this.onClick = onClick
    }
}
