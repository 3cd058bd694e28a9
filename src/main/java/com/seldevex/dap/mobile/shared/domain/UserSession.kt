/*
 * Holds process-wide mutable session state in a singleton object: the signed-in profiles, how the
 * app was started, and several one-time flags. clear resets every field to its initial value, so
 * any new field must also be reset there. The derived role checks the client profile first, so if
 * both profiles are set the user counts as a client.
 */
package com.seldevex.dap.mobile.shared.domain

import com.seldevex.dap.mobile.shared.domain.entity.AppStartupType
import com.seldevex.dap.mobile.shared.domain.entity.ClientProfile
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.UserRole

object UserSession {
    var clientProfile: ClientProfile? = null
    var executorProfile: ExecutorProfile? = null

    var appStartupType: AppStartupType = AppStartupType.Standard
    private var lastActiveTabIndex: Int = 0
    var modalOrSheetPresentedInSession: Boolean = false
    private var checkedShowMarketplaceHint = false
    private var directorBalanceChecked = false
    var fnsRecheckRequired = false
    private var updateRequired = false
    private var updateRecommended = false

    fun clear() {
        appStartupType = AppStartupType.Standard
        lastActiveTabIndex = 0
        modalOrSheetPresentedInSession = false
        checkedShowMarketplaceHint = false
        directorBalanceChecked = false
        fnsRecheckRequired = false
        updateRequired = false
        updateRecommended = false
        executorProfile = null
        clientProfile = null
    }

    /**
     * Returns null when neither profile is set, for example right after clear.
     */
    val userRole: UserRole?
        get() =
            when {
                clientProfile != null ->
                    UserRole.Client
                executorProfile != null ->
                    UserRole.Executor
                else ->
                    null
            }
}
