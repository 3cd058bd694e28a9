/*
 * Hands out the activity's default view model factory each time a factory is requested.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OnboardingActivityViewModelsDefault103(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * The factory is read from the activity on every call; nothing is cached here.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
