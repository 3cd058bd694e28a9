/*
 * Gives access to the view model store owned by the given activity.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OnboardingActivityViewModelsDefault113(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * The activity is asked for its store on every call.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
