/*
 * Returns the activity's default view model provider factory each time it is invoked, so the
 * factory is looked up lazily when a view model is created.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class OffersCommonActivityViewModelProviderFactoryProducer28(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        thisViewModels.defaultViewModelProviderFactory
}
