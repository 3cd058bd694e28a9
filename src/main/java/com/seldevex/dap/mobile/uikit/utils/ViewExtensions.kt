/*
 * Helpers for window insets, parent lookup, tree traversal, hiding the keyboard, layout changes
 * and showing the custom Snackbar. The two inset functions record the view's margins or padding
 * once, when called, and then add the current system bar insets to that base in a listener.
 * Because the base does not change, repeated inset dispatches never add up. findSuitableParent
 * walks up the parent chain and prefers a CoordinatorLayout, then the content frame, then another
 * FrameLayout.
 */
package com.seldevex.dap.mobile.uikit.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.Snackbar
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import timber.log.Timber

/**
 * View extension функция для учета системных отступов в margin
 */
fun View.addSystemWindowInsetToMargin(
    left: Boolean = false, top: Boolean = false, right: Boolean = false,
    bottom: Boolean = false, withImePadding: Boolean = false
) {
    // Margins are read before the listener exists, so each pass adds insets to the original values
    // and not to margins grown by an earlier pass. Without MarginLayoutParams the base is zero.
    val margin = (layoutParams as? ViewGroup.MarginLayoutParams)
    val leftStartMargin = margin?.leftMargin ?: 0
    val topStartMargin = margin?.topMargin ?: 0
    val rightStartMargin = margin?.rightMargin ?: 0
    val bottomStartMargin = margin?.bottomMargin ?: 0

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val systemWindowInsets = if (withImePadding) {
            // When ime insets are included, the keyboard height counts too, so the bottom margin
            // grows while the keyboard is shown.
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        } else {
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        }
        // The params are assigned back so that the view is laid out again, and params that are not
        // margin params stay as they are.
        view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply {
            (this as? ViewGroup.MarginLayoutParams)?.setMargins(
                leftStartMargin + (if (left) systemWindowInsets.left else 0),
                topStartMargin + (if (top) systemWindowInsets.top else 0),
                rightStartMargin + (if (right) systemWindowInsets.right else 0),
                bottomStartMargin + (if (bottom) systemWindowInsets.bottom else 0)
            )
        }

        // The insets are returned without being consumed, so child views still receive them.
        windowInsets
    }
}

fun View.addSystemWindowInsetToPadding(
    left: Boolean, top: Boolean, right: Boolean,
    bottom: Boolean
) {
    // Example: a bottom padding of 16 with a 48 bar inset gives 64 on every pass, never 112.
    val paddingLeft = this.paddingLeft
    val paddingTop = this.paddingTop
    val paddingRight = this.paddingRight
    val paddingBottom = this.paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val systemWindowInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            paddingLeft + (if (left) systemWindowInsets.left else 0),
            paddingTop + (if (top) systemWindowInsets.top else 0),
            paddingRight + (if (right) systemWindowInsets.right else 0),
            paddingBottom + (if (bottom) systemWindowInsets.bottom else 0)
        )

        windowInsets
    }
}

fun View?.findSuitableParent(): ViewGroup? {
        var view = this
        var fallback: ViewGroup? = null
        // A CoordinatorLayout or the android.R.id.content frame returns at once. Other
        // FrameLayouts overwrite the fallback, so the last one met on the way up wins. A null
        // receiver returns null.
        do {
            if (view is CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return view
            } else if (view is FrameLayout) {
                if (view.id == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return view
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = view
                }
            } else {
                Timber.d("findSuitableParent - no need action")
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                val parent = view.parent
                // The walk ends at the root, whose parent is not a View.
                view = if (parent is View) parent else null
            }
        } while (view != null)

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback
}

fun View.forEachChildView(closure: (View) -> Unit) {
    // Pre-order: the closure sees each view before its children. With no children, the range 0..-1
    // is empty.
    closure(this)
    val groupView = this as? ViewGroup ?: return
    val size = groupView.childCount - 1
    for (i in 0..size) {
        groupView.getChildAt(i).forEachChildView(closure)
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Only the window token is used, and 0 passes no extra hide flags.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // Nothing happens when the params are not MarginLayoutParams.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        requestLayout()
    }
}

fun View.setWidth(width: Int) {
    // This throws if the view has no layout params yet.
    layoutParams.width = width
    requestLayout()
}

/**
 * View extension функция для показа кастомного снакбара
 */
fun View.showSnackbarMessage(
    message: String,
    state: SnackbarState,
    testTag: String = "snackbar",
    anchorView: View? = null,
    duration: Long = 4000L,
    onDismiss: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // Arguments are passed to Snackbar.make by position, with defaults of duration 4000, tag
    // "snackbar" and callbacks that do nothing.
    Snackbar.make(
        this, message, testTag, state,
        anchorView, duration, onDismiss, onClick
    ).show()
}
