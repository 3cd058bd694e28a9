/*
 * Hands out the activity's ViewModelStore as a no-argument function.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreProducer197(activity: ComponentActivity) : () -> ViewModelStore{
    //region CONSTRUCT
    private val activity: ComponentActivity = activity
    //endregion

    //region PUBLIC METHODS
    override fun invoke(): ViewModelStore {
        // The store is looked up on each call, and ComponentActivity throws if the activity is not
        // yet attached to its Application.
        return activity.viewModelStore
    }
    //endregion
}
