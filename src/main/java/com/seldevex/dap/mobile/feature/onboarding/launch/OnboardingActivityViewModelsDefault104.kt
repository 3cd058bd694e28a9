/*
 * Returns the activity's own view model store, where its view models are kept.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OnboardingActivityViewModelsDefault104(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * The store is fetched from the activity on each call rather than held.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
