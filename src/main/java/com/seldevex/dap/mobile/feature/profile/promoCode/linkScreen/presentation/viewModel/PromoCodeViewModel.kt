/*
 * Loads the user's promo code through the interactor, keeps the link and bonus list, and reports
 * each step to the UI as PromoCodeViewModelState values on a LiveData. copyLink, shareLink,
 * showMyBonus and setupScreenItem read the stored link or list, which stay empty until
 * loadPromoCode succeeds. Each button and navigation method except goToReferrals logs an analytics
 * event before acting.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeErrorLoadState
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeErrorState
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeSuccessState
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.stringProvider.PromoCodeStringProvider
import com.seldevex.dap.mobile.uikit.sheets.data.ReferralBannerViewItem

class PromoCodeViewModel @Inject constructor(
    private val interactor: IPromoCodeInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: PromoCodeStringProvider,
) : BaseViewModel() {

    private val mutableState: MutableLiveData<PromoCodeViewModelState> = MutableLiveData()
    val state: LiveData<PromoCodeViewModelState> get() = mutableState

    /**
     * Empty until loadPromoCode succeeds, and copyLink and shareLink pass whatever it holds at
     * that moment.
     */
    private var userLink: String = ""
    private val myBonus = mutableListOf<ReferralBannerViewItem>()

    fun setupScreenItem() {
        // The bonus button is requested only when the feature is on and the list has at least one
        // bonus. With isBonusFeature true and two bonuses this gives true, but before any load the
        // list is empty, so it gives false.
        val item = stringProvider.screenItem(
            interactor.isBonusFeature && myBonus.isNotEmpty(),
        )
        viewModelScope.launch { mutableState.value = PromoCodeViewModelState.SetupViewItem(item) }
    }

    fun loadPromoCode() {
        viewModelScope.launch {
            mutableState.value = PromoCodeViewModelState.ShowLoader
            // The result type picks the branch. An error load state only hides the loader and
            // shows no message, while an error state also shows its message.
            val state = interactor.getPromoCode()
            when (state) {
                is PromoCodeSuccessState -> {
                    userLink = state.link
                    myBonus.clear()
                    myBonus.addAll(state.myBonus)
                    // Rebuilt here because the bonus button depends on the list just filled.
                    setupScreenItem()
                    if (myBonus.isNotEmpty()) {
                        analytics.uiEvent(RemoteScreenType.REFERRAL_INFO_SCREEN, EventType.MyBonusShow)
                    }
                    // setValue reaches active observers synchronously, so HideLoader and then
                    // SetupPromoCode are each delivered in turn.
                    mutableState.value = PromoCodeViewModelState.HideLoader
                    mutableState.value = PromoCodeViewModelState.SetupPromoCode(userLink, state.bonus)
                }
                is PromoCodeErrorLoadState -> mutableState.value = PromoCodeViewModelState.HideLoader
                is PromoCodeErrorState -> {
                    mutableState.value = PromoCodeViewModelState.HideLoader
                    mutableState.value = PromoCodeViewModelState.ShowError(state.message)
                }
            }
        }
    }

    fun copyLink() {
        analytics.uiEvent(RemoteScreenType.REFERRAL_LINK_SCREEN, EventType.Copy)
        interactor.goToCopy(userLink)
        // Set directly rather than in a coroutine, so this must run on the main thread, as
        // LiveData setValue requires.
        mutableState.value = PromoCodeViewModelState.CopyPromoCode
    }

    fun shareLink() {
        analytics.uiEvent(RemoteScreenType.REFERRAL_LINK_SCREEN, EventType.Button)
        interactor.goToShare(userLink)
    }

    fun showMyBonus() {
        analytics.uiEvent(RemoteScreenType.REFERRAL_INFO_SCREEN, EventType.MyBonusTap)
        // Builds the sheet from the current list, which is empty before a successful load.
        mutableState.value =
            PromoCodeViewModelState.ShowMyBonusSheet(stringProvider.myBonusItem(myBonus))
    }

    fun goToMain() {
        analytics.uiEvent(RemoteScreenType.BONUS_SHEET, EventType.TaskShowTap)
        interactor.goToMainTasks()
    }

    fun goBack() {
        analytics.uiEvent(RemoteScreenType.REFERRAL_LINK_SCREEN, EventType.Close)
        interactor.goBack()
    }

    fun goToReferrals(hostController: NavHostController) {
        interactor.goToReferrals(hostController)
    }

    fun goBack(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.REFERRAL_LINK_SCREEN, EventType.Close)
        interactor.goBack(hostController)
    }
}
