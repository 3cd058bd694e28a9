/*
 * Navigation targets for onboarding location, each acting on the NavHostController that the caller
 * passes in.
 */
package com.seldevex.dap.mobile.feature.onboarding.location

import androidx.navigation.NavHostController

interface IOnboardingLocationRouter {

    fun routAddress(hostController: NavHostController)
    fun routBack(hostController: NavHostController)
    fun routLocationSelector(hostController: NavHostController)

}
