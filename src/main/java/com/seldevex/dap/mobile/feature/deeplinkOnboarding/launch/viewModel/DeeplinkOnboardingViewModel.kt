package com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.viewModel

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.domain.IDeeplinkOnboardingInteractor

/**
 * Receives the interactor through the constructor; no state is held here.
 */
class DeeplinkOnboardingViewModel(
    private val interactor: IDeeplinkOnboardingInteractor
) : BaseViewModel() {
}
