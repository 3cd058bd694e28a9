/*
 * Handles the role choice on the login screen: each path stores the chosen UserRole and sends the
 * user on through the router. Executors also request a push token and are then routed either to an
 * address request or to the main bottom navigation, depending on the stored registration
 * addresses. Logout and the New Year feature check are delegated to other interactors.
 */
package com.seldevex.dap.mobile.feature.onboarding.roleSelect.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.ILoginRoleSelectInteractor
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.ILoginRoleSelectRouter
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.presentation.provider.LoginRoleSelectStringProvider
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureNewYear2026
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddressEmpty
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class LoginRoleSelectInteractor @Inject constructor(
    private val router: ILoginRoleSelectRouter,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val pushManager: PushManager,
    private val storageManager: StorageManager,
    private val stringProvider: LoginRoleSelectStringProvider,
    private val userSessionInteractor: IUserSessionInteractor
) : ILoginRoleSelectInteractor {
    override fun isNewYear() = featureToggleInteractor.checkFeatureEnabled(FeatureNewYear2026)//TODO: для Новогодней активности
    /**
     * Routes first and stores the CLIENT role afterwards; navigateClientOnboarding does the same
     * but also clears the onboarding-dialog flag.
     */
    override fun navigateClient(hostController: NavHostController) {
        router.routClientRegistration(hostController)
        storageManager.saveUserRole(UserRole.CLIENT)
    }

    override fun navigateClientOnboarding() {
        router.routClientOnboarding(stringProvider.getOnboardingItems())
        // Cleared so that checkNeedShowOnboardingDialog reports false on later visits.
        storageManager.putNeedShowOnboardingDialog(false)
        storageManager.saveUserRole(UserRole.CLIENT)
    }

    override suspend fun navigateExecutor(hostController: NavHostController) {
        // The role is saved before the token request, and the suspend token request completes
        // before any routing happens.
        storageManager.saveUserRole(UserRole.EXECUTOR)
        pushManager.requestToken()
        checkExecutorAddress(hostController)
    }

    override suspend fun logout() = userSessionInteractor.logout()

    /**
     * Returns the flag that navigateClientOnboarding sets to false.
     */
    override fun checkNeedShowOnboardingDialog() = storageManager.getNeedShowOnboardingDialog()

    override suspend fun navigateBrowser(link: String, title: String) {
        router.routBrowser(link, title)
    }


    private fun checkExecutorAddress(hostController: NavHostController) {
        val address = storageManager.getUserRegAddress(false)
        val addressAlt = storageManager.getUserRegAddress(true)

        // Both stored variants must be empty to ask for an address; if either one holds an
        // address, the executor goes straight to the main screen.
        if (address is LocalUserAddressEmpty && addressAlt is LocalUserAddressEmpty) {
            navigateAddress(hostController)
        } else {
            navigateMain()
        }
    }

    private fun navigateAddress(hostController: NavHostController) {
        router.routExecutorAddressRequest(hostController)
    }

    private fun navigateMain() {
        router.routMainBottomNav()
    }
}
