/*
 * Declares the screens the launch flow can navigate to. routOnboardingUnregister defaults to the
 * CLIENT role and an empty phone, so callers may pass only the step type.
 */
package com.seldevex.dap.mobile.feature.launch

import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole

interface ILaunchRouter {

    fun routForceUpdate(updateLink: String)

    fun routMainBottomNav()

    fun routMainWithDeeplinkBottomNav()

    fun routMain(pushMessage: String?, openShift: Boolean)

    fun routMainWithDeeplink(deeplink: String)

    fun routOnboardingUnregister(
        stepType: OnboardingStepType,
        userRole: UserRole = UserRole.CLIENT,
        phone: String = "",
    )

    fun routLongTempo()

    fun routSupport()

    fun routContacts()
}
