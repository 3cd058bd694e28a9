/*
 * Fetches a user's referrals from the profile controller and turns the network result into a
 * domain ReferralsEntity. getReferrals runs on the injected coroutine context and branches on
 * whether the controller returned success or error. On success it passes the data through
 * MapNetworkEntity, and on error it keeps the message unchanged.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.user.ReferralsData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsEntity
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsError
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserReferralsNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserReferralsNetworkSuccess
import com.seldevex.dap.mobile.network.entity.profile.NetworkReferrals

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

/**
 * The injected CoroutineContext sets where both the network call and the mapping run.
 */
internal class ReferralFriendStatusRepository @Inject constructor(
    private val controller: IProfileController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity
) : IReferralFriendStatusRepository {

    override suspend fun getReferrals(uuid: String): ReferralsEntity = withContext(coroutineContext) {
        // The when is the block's value, so these two branches must cover every result type the
        // controller returns: success becomes ReferralsSuccess with mapped data, and error becomes
        // ReferralsError with its message.
        when (val item = controller.getUserReferrals(uuid)) {
            is UserReferralsNetworkSuccess -> ReferralsSuccess(mapItem(item.item))
            is UserReferralsNetworkError -> ReferralsError(item.message)
        }
    }

    private fun mapItem(item: NetworkReferrals): ReferralsData = mapNetworkEntity.mapNetworkReferrals(item)
}
