/*
 * Loads the current user's referrals, turns them into screen state, and forwards back navigation
 * to the router. getReferrals reads the stored token and passes it to the repository, then
 * branches on the result. An error becomes an error state carrying its message. A success is
 * filtered, each entry is mapped through MapToView, and the list is paired with a balance text
 * from the string provider. goBack keeps no state and only delegates.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain

import javax.inject.Inject

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.ReferralState
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusRouter
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsError
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsErrorState
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsState
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsSuccess
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsSuccessState
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.stringProvider.ReferralFriendsStringProvider
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.storage.domain.StorageManager

class ReferralFriendStatusInteractor @Inject constructor(
    private val router: IReferralFriendStatusRouter,
    private val repository: IReferralFriendStatusRepository,
    private val storageManager: StorageManager,
    private val mapToView: MapToView,
    private val stringProvider: ReferralFriendsStringProvider,
) : IReferralFriendStatusInteractor {

    override suspend fun getReferrals(): ReferralsState {
        // The branch is chosen by the result's runtime type, so any other result type would need
        // its own case here.
        return when (val res = repository.getReferrals(getUuid())) {
            is ReferralsError -> ReferralsErrorState(res.message)
            is ReferralsSuccess -> with(res.item) {
                // This reassigns referralList on the returned data object itself, so anything else
                // holding that object also sees the filtered list. Example: with three entries,
                // where one has an empty phone and one is in ReferralState.Undefined, only one
                // entry is left to map.
                this.referralList = this.referralList.filter {
                    it.phone.isNotEmpty() && it.state != ReferralState.Undefined
                }
                ReferralsSuccessState(
                    stringProvider.userBalance(this.bonusesBalance),
                    this.referralList.map { mapToView.mapReferralInfo(it) },
                )
            }
        }
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    /**
     * Returns the token held by StorageManager, which is the value getReferrals sends to the
     * repository.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
