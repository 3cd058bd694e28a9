/*
 * Small View helpers for dismissing the soft keyboard and toggling visibility.
 */
package com.seldevex.dap.mobile.ui.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).
    hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hiding uses GONE, so the view also stops taking layout space.
 */
fun View.changeVisible(visible: Boolean) = run { visibility = if (visible) View.VISIBLE else View.GONE }
