/*
 * Finishes the given MainActivity whenever a back press reaches this callback, which is enabled
 * from creation.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.activity.OnBackPressedCallback

internal class BackPressCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.finish()
}
