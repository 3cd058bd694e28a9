/*
 * Dagger-built view model for the deeplink onboarding launch screen; it takes the launch
 * interactor by its interface and adds nothing to BaseViewModel.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.viewModel

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.domain.IDeeplinkOnboardingInteractor
import javax.inject.Inject

class DeeplinkOnboardingViewModel @Inject constructor(
    private val interactor: IDeeplinkOnboardingInteractor
) : BaseViewModel() {
}
