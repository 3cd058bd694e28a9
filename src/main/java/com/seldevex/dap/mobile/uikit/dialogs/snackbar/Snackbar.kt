package com.seldevex.dap.mobile.uikit.dialogs.snackbar

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.utils.findSuitableParent

/**
 * The same SnackbarContent is passed as both the content view and the animation callback, so
 * BaseTransientBottomBar sends its animate-in and animate-out calls to the composed view.
 */
class Snackbar(
    parent: ViewGroup,
    content: SnackbarContent,
) : BaseTransientBottomBar<Snackbar>(parent, content, content) {

    /**
     * Clears the default bar background and padding so only the composed content is visible.
     */
    init {
        view.setBackgroundColor(
            ContextCompat.getColor(view.context, R.color.color_transparent),
        )
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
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
            // Throws IllegalArgumentException when no parent can host the bar.
            val parent =
                view.findSuitableParent()
                    ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            val content = SnackbarContent(parent.context)
            content.setup(
                state = state,
                message = message,
                testTag = testTag,
                duration = duration,
                onDismiss = onDismiss,
                onClick = onClick,
            )

            return Snackbar(parent, content).apply {
                // The Long is narrowed to Int. The same value also goes to the content, which
                // dismisses itself.
                setDuration(duration.toInt())
                // An anchor that is null or not visible is ignored, so the bar keeps its default
                // position.
                if (anchorView != null && anchorView.isVisible) {
                    setAnchorView(anchorView)
                }
            }
        }
    }
}
