/*
 * Drives the referral friend status screen. loadReferrals asks the interactor for referrals and
 * publishes ReferralFriendsViewModelState values through LiveData: ShowLoader, then HideLoader,
 * then either ShowError or SetupReferrals. screenItem supplies the screen texts from the string
 * provider. goBack records a close analytics event and then hands navigation to the interactor.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsErrorState
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsSuccessState
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.stringProvider.ReferralFriendsStringProvider
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.data.ReferralFriendScreenViewModelItem

class ReferralFriendStatusViewModel @Inject constructor(
    private val interactor: IReferralFriendStatusInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: ReferralFriendsStringProvider,
) : BaseViewModel() {

    /**
     * Created without a value, so observers receive nothing until loadReferrals first runs.
     */
    private val mutableState = MutableLiveData<ReferralFriendsViewModelState>()
    val state: LiveData<ReferralFriendsViewModelState> get() = mutableState

    /**
     * A getter rather than a stored field, so every read asks the string provider for a fresh
     * item.
     */
    val screenItem: ReferralFriendScreenViewModelItem get() = stringProvider.screenItem()

    fun loadReferrals() {
        viewModelScope.launch {
            // Set before the interactor is queried, so the loader covers the whole request.
            mutableState.value = ReferralFriendsViewModelState.ShowLoader

            when(val state = interactor.getReferrals()) {
                is ReferralsErrorState -> {
                    // HideLoader is set just before the result state. setValue dispatches at once
                    // to active observers, so they see both values, while an observer that is
                    // inactive at that moment only gets the later one.
                    mutableState.value = ReferralFriendsViewModelState.HideLoader
                    mutableState.value = ReferralFriendsViewModelState.ShowError(state.message)
                }
                is ReferralsSuccessState -> {
                    mutableState.value = ReferralFriendsViewModelState.HideLoader
                    // Passes the success state's bonuses balance and referral list on unchanged.
                    mutableState.value = ReferralFriendsViewModelState.SetupReferrals(
                        balance = state.bonusesBalance,
                        items = state.referralList
                    )
                }
            }
        }
    }

    fun goBack(hostController: NavHostController) {
        // The close event is recorded before the interactor navigates away.
        analytics.uiEvent(RemoteScreenType.REFERRAL_FRIEND_STATUS, EventType.Close)
        interactor.goBack(hostController)
    }
}
