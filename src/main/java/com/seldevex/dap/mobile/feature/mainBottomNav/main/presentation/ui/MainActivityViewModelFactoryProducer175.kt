/*
 * Hands out the activity's default ViewModelProvider.Factory as a no-argument function.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactoryProducer175(activity: ComponentActivity) : () -> ViewModelProvider.Factory{
    //region CONSTRUCT
    private val activity: ComponentActivity = activity
    //endregion

    //region PUBLIC METHODS
    override fun invoke(): ViewModelProvider.Factory {
        // The property is read on every call rather than captured in the constructor, so each call
        // gets what the activity returns at that moment.
        return activity.defaultViewModelProviderFactory
    }
    //endregion
}
