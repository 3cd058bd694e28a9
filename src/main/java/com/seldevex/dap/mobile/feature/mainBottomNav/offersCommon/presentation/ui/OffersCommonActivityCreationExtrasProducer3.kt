/*
 * Supplies view model creation extras from the given producer, or from the activity's default
 * extras when no producer is passed, reading the source again on each call.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class OffersCommonActivityCreationExtrasProducer3(
    private val extrasProducer: Function0<CreationExtras>?,
    private val thisViewModels: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
