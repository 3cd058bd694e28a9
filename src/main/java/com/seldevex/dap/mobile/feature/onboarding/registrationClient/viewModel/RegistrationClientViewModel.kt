/*
 * Thin view model that forwards every call to the registration interactor, so the screen never
 * talks to storage or the router directly.
 */
package com.seldevex.dap.mobile.feature.onboarding.registrationClient.viewModel

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.IRegistrationClientInteractor
import javax.inject.Inject

class RegistrationClientViewModel @Inject constructor(
    private val interactor:IRegistrationClientInteractor
): BaseViewModel() {

    /**
     * Read through to the interactor on each access rather than cached.
     */
    val delay:Long
        get() = interactor.delay

    fun goToRegistration(){
        interactor.goToRegister()
    }
    fun goBack(hostController: NavHostController, backRoute:String){
        interactor.goBack(hostController, backRoute)
    }
}
