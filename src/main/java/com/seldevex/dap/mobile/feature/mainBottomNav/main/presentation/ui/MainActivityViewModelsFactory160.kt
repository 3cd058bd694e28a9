package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the default [ViewModelProvider.Factory] which is tied to the [activity] that implements
 * [androidx.lifecycle.HasDefaultViewModelProviderFactory].
 */
class MainActivityViewModelsFactory160(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read from the activity on each call and is not stored when this object is
        // built.
        return activity.defaultViewModelProviderFactory
    }
}
