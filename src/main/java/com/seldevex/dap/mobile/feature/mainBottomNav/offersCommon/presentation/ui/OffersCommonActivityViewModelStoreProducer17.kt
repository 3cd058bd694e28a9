/*
 * Returns the activity's view model store on each call, so view models obtained through it share
 * the activity's scope.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class OffersCommonActivityViewModelStoreProducer17(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        thisViewModels.viewModelStore
}
