/*
 * Supplies a ViewModel factory by reading the activity's default ViewModelProvider.Factory at each
 * call, with no caching here.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ProviderFactoryProducer73(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
