/*
 * Declares the passport screen's logic contract: fetching the user's passport state, two
 * navigation actions and a compose-screens flag.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData

import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserPassportState

interface IPassportDataInteractor {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun getUser(): UserPassportState
    fun goToPassportDescription()
    fun goBack()
    fun isComposeScreensFeature(): Boolean
}
