/*
 * Declares navigation for category selection: two routes to the main bottom navigation, a back
 * route and a categories info route. Only the last two take a host controller.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect

import androidx.navigation.NavHostController

interface IRegistrationCategorySelectRouter {
    fun routMainBottomNav()
    fun routMainWithDeeplinkBottomNav()
    fun routBack(hostController: NavHostController)
    fun routCategoriesInfo(hostController: NavHostController)
}
