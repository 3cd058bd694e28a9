/*
 * Supplies the CreationExtras for building a ViewModel for the given activity, using the caller's
 * producer when one is passed and the activity's defaults otherwise.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityCreationExtrasProducer177(extrasProducer: (() -> CreationExtras)?, activity: ComponentActivity) : () -> CreationExtras{
    //region CONSTRUCT
    private val extrasProducer: (() -> CreationExtras)? = extrasProducer
    private val activity: ComponentActivity = activity
    //endregion

    //region PUBLIC METHODS
    override fun invoke(): CreationExtras {
        // A non-null producer always wins. The activity's default extras are read only when the
        // producer is null, and only at call time.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
    //endregion
}
