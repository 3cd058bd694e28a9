/*
 * ViewModel for the success screen that keeps no state and sends back navigation to the injected
 * navigation interactor, handing over the caller's NavHostController on each call.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.IDirectorRegisterSuccessNavigationInteractor
import javax.inject.Inject

class DirectorRegisterSuccessViewModel @Inject constructor(
    private val interactor: IDirectorRegisterSuccessNavigationInteractor,
) : ViewModel() {

    fun navigateBack(hostController: NavHostController) {
        interactor.navigateBack(hostController)
    }
}
