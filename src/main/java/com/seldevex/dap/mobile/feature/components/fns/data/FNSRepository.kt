/*
 * Implements the repository by passing each uuid-keyed request to a network controller and turning
 * the controller's error or success result into the matching domain entity. Self-status requests
 * go through the profile controller and are converted with mapNetworkEntity. Partnership requests
 * go through the FNS controller. Every call runs inside withContext on the injected coroutine
 * context, so the network call and the mapping run there rather than on the caller's context.
 */
package com.seldevex.dap.mobile.feature.components.fns.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.components.fns.IFNSRepository
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetPartnershipEntity
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetPartnershipError
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetPartnershipSuccess
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetUserSelfStatusError
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetUserSelfStatusState
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetUserSelfStatusSuccess
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipError
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipSuccess
import com.seldevex.dap.mobile.network.controller.fns.IFNSController
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGetPartnershipError
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGetPartnershipSuccess
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkSetupPartnershipError
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkSetupPartnershipSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSelfStatusError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSelfStatusSuccess
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

/**
 * All four dependencies come through the constructor, so a test can swap the coroutine context and
 * the controllers.
 */
class FNSRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val controller: IFNSController,
    private val profileController: IProfileController,
    private val mapNetworkEntity: MapNetworkEntity,
): IFNSRepository {
    override suspend fun getUserSelfStatus(uuid: String): GetUserSelfStatusState {
        // withContext suspends the caller until the block finishes and returns the value of the
        // when expression as the method's result.
        return withContext(coroutineContext) {
            val result = profileController.getUserSelfStatus(uuid)
            // The when is the block's value and has no else branch, so it must cover every result
            // subtype. A new controller result type would stop compiling until it gets a branch
            // here. An error becomes a detail-free GetUserSelfStatusError, and only a success
            // carries mapped data.
            when(result) {
                is UserSelfStatusError -> GetUserSelfStatusError
                is UserSelfStatusSuccess ->
                    GetUserSelfStatusSuccess(
                        item = mapNetworkEntity.mapNetworkUserSelfStatusData(result.item)
                    )
            }
        }
    }

    override suspend fun getPartnershipStatus(uuid: String): GetPartnershipEntity {
        return withContext(coroutineContext) {
            val result = controller.getPartnershipStatus(uuid)
            // The success status is copied into GetPartnershipSuccess unchanged, with no mapper
            // involved, unlike the self-status path.
            when(result) {
                is NetworkGetPartnershipError -> GetPartnershipError
                is NetworkGetPartnershipSuccess -> GetPartnershipSuccess(status = result.status)
            }
        }
    }

    override suspend fun setupPartnership(uuid: String): SetupPartnershipEntity {
        return withContext(coroutineContext) {
            val result = controller.setupPartnership(uuid)
            when(result) {
                is NetworkSetupPartnershipError -> SetupPartnershipError
                // This branch tests equality instead of using is, so
                // NetworkSetupPartnershipSuccess is matched as a single object value, while the
                // error branch matches by type.
                NetworkSetupPartnershipSuccess -> SetupPartnershipSuccess
            }
        }
    }
}
