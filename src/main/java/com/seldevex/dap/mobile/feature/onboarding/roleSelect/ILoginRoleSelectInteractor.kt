/*
 * Contract for the role selection screen: choose client or executor, show onboarding, open links,
 * and log out. The suspend members may do asynchronous work.
 */
package com.seldevex.dap.mobile.feature.onboarding.roleSelect

import androidx.navigation.NavHostController

interface ILoginRoleSelectInteractor {
    fun isNewYear(): Boolean//TODO: для Новогодней активности
    fun navigateClient(hostController: NavHostController)
    fun navigateClientOnboarding()
    suspend fun navigateExecutor(hostController: NavHostController)
    suspend fun logout()
    fun checkNeedShowOnboardingDialog(): Boolean
    suspend fun navigateBrowser(link: String, title: String)
}
