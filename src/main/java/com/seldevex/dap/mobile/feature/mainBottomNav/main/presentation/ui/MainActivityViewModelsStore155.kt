/*
 * Adapts the activity into a no-argument function that reads its ViewModelStore afresh on each
 * call, keeping no state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of the [activity].
 */
class MainActivityViewModelsStore155(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Call only once the activity is attached, or ComponentActivity throws.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
