/*
 * Contract the registration view model calls: a delay value, opening registration, and back
 * navigation.
 */
package com.seldevex.dap.mobile.feature.onboarding.registrationClient

import androidx.navigation.NavHostController

interface IRegistrationClientInteractor {
    val delay: Long
    fun goToRegister()
    fun goBack(hostController: NavHostController, backRoute:String)
}
