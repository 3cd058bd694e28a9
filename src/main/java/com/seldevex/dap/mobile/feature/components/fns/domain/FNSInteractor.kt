/*
 * Derives the FNS integration status from the fnsInfoScreenType of the current executor held by
 * the session interactor, with no network call. Partnership setup is handed to the repository,
 * using the token from storage as its uuid argument.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain

import com.seldevex.dap.mobile.feature.components.fns.IFNSInteractor
import com.seldevex.dap.mobile.feature.components.fns.IFNSRepository
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrated
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationNeedPartnership
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationPartnership
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationSelfEmployed
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationStatus
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.shared.domain.entity.FNSInfoScreenType
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class FNSInteractor @Inject constructor(
    private val repository: IFNSRepository,
    private val storageManager: StorageManager,
    private val userSessionInteractor: IUserSessionInteractor
) : IFNSInteractor {
    override suspend fun getFNSIntegrationStatus(): FNSIntegrationStatus {
        // If getExecutor returns null, the screen type falls back to Nothing, so the result is
        // FNSIntegrated.
        val screenType = userSessionInteractor.getExecutor()?.fnsInfoScreenType
            ?: FNSInfoScreenType.Nothing

        return checkStatus(screenType)
    }

    private fun checkStatus(type: FNSInfoScreenType): FNSIntegrationStatus {
        // Each of the four screen types maps to exactly one status, with no else branch, so a new
        // FNSInfoScreenType value must be added here before this compiles.
        return when (type) {
            FNSInfoScreenType.Nothing -> FNSIntegrated
            FNSInfoScreenType.SelfEmployment -> FNSIntegrationSelfEmployed
            FNSInfoScreenType.Partnership -> FNSIntegrationPartnership
            FNSInfoScreenType.PartnershipNeedRequest -> FNSIntegrationNeedPartnership
        }
    }

    override suspend fun setupPartnership(): SetupPartnershipEntity {
        return repository.setupPartnership(getUuid())
    }

    /**
     * The uuid sent to the repository is the stored token itself, read fresh on each
     * setupPartnership call.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
