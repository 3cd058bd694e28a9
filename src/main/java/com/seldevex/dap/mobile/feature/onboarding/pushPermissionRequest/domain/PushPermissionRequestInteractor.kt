/*
 * Drives the push-permission onboarding step by recording the permission through the push manager,
 * then asking the link interactor how the app started and routing to match. goMainBottomNav always
 * routes, while checkPushPermissionEnabled routes only once notifications are enabled.
 */
package com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.IPushPermissionRequestInteractor
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.IPushPermissionRequestRouter
import com.seldevex.dap.mobile.push.PushManager
import javax.inject.Inject

class PushPermissionRequestInteractor @Inject constructor(
    private val router: IPushPermissionRequestRouter,
    private val pushManager: PushManager,
    private val linkInteractor: ILinkUnauthInteractor,
) : IPushPermissionRequestInteractor {

    override suspend fun goMainBottomNav(
        hostController: NavHostController,
    ) {
        updatePushPermission()
        checkStartupRouting(hostController)
    }

    override fun openAppSettings() {
        router.routAppSettings()
    }

    override suspend fun checkPushPermissionEnabled(
        hostController: NavHostController,
    ) {
        updatePushPermission()
        // With notifications still off, nothing navigates, so this call can simply be repeated
        // later.
        if (!pushManager.isNotificationsEnabled()) return
        checkStartupRouting(hostController)
    }

    private suspend fun updatePushPermission(){

        // Always passes true; the actual notification state is read separately through
        // isNotificationsEnabled.
        pushManager.updatePushPermission(true)
    }

    private suspend fun checkStartupRouting(
        hostController: NavHostController,
    ) {
        // Default startup goes to main navigation; marketplace and catalog starts both reach phone
        // input, one through unregistered onboarding at the PhoneInput step, the other directly on
        // the supplied controller.
        when (val state = linkInteractor.checkAppStartup()) {
            AppStartupState.AppStartupDefault -> {
                router.routMainBottomNav()
            }

            is AppStartupState.AppStartupMarketplace -> {

                router.routOnboardingUnregister(OnboardingStepType.PhoneInput)
            }

            is AppStartupState.AppStartupCatalog -> {

                router.routPhoneInput(hostController)
            }
        }
    }
}
