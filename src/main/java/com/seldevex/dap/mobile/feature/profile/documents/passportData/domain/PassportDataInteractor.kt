/*
 * Turns the session's current executor into a passport screen state and forwards navigation to the
 * router. getUser reads the executor once. If the executor or its passport is missing, it returns
 * PassportError with PENDING. Otherwise the passport status picks the view mode, which is returned
 * with the passport in PassportSuccess. The remaining methods pass straight through to the feature
 * toggle or the router.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.enums.PassportViewMode
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.PassportError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.PassportSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserPassportState
import com.seldevex.dap.mobile.feature.profile.documents.passportData.IPassportDataInteractor
import com.seldevex.dap.mobile.feature.profile.documents.passportData.IPassportDataRouter
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureComposeScreens
import com.seldevex.dap.mobile.shared.domain.entity.PassportStatus

class PassportDataInteractor @Inject constructor(
    private val router: IPassportDataRouter,
    private val userSessionInteractor: IUserSessionInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor
) : IPassportDataInteractor {

    override fun isComposeScreensFeature() = featureToggleInteractor.checkFeatureEnabled(FeatureComposeScreens)

    override suspend fun getUser(): UserPassportState {
        val executor = userSessionInteractor.getExecutor() ?: return PassportError(PassportViewMode.PENDING)

        // Only NotAdded and Approved get their own mode; every other status is shown as PENDING.
        val viewMode = when (executor.passportStatus) {
            PassportStatus.NotAdded -> PassportViewMode.ADD
            PassportStatus.Approved -> PassportViewMode.SHOW
            else -> PassportViewMode.PENDING
        }

        // This check runs after the mode is computed. An executor without passport data therefore
        // reports PENDING even when its status is NotAdded or Approved.
        val passport = executor.passport ?: return PassportError(PassportViewMode.PENDING)

        return PassportSuccess(viewMode, passport)
    }

    override fun goToPassportDescription() = router.routPassportDescription()

    override fun goBack() = router.routBack()
}
