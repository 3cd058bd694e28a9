/*
 * Navigation contract: open a registration link, pop the back stack, or go to a given route.
 */
package com.seldevex.dap.mobile.feature.onboarding.registrationClient

import androidx.navigation.NavHostController

interface IRegistrationClientRouter {
    fun routRegistration(link:String)
    fun routBack(hostController:NavHostController)
    fun routBack(hostController:NavHostController, backRoute:String)
}
