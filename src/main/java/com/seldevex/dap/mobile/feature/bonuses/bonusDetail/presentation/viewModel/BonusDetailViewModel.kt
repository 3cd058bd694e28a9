/*
 * Backs the bonus detail screen through a single LiveData of BonusDetailViewModelState. loadBonus
 * records a Show analytics event, then posts the screen text item followed by the bonus.
 * goBonusLink records a ButtonTap, hands the link to the navigation interactor and posts a
 * snackbar error only when routing fails. goBack calls the navigation interactor directly. Both
 * analytics events go through sendEvent, which asks the bonus interactor for params on every call.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailNavigationInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.provider.BonusDetailStringProvider
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutCategory
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSheet
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutTransfer
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem

import kotlinx.coroutines.Dispatchers

import timber.log.Timber

class BonusDetailViewModel @Inject constructor(
    private val stringProvider: BonusDetailStringProvider,
    private val interactor: IBonusDetailInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val interactorNavigation: IBonusDetailNavigationInteractor,
) : BaseViewModel() {

    /**
     * Holds one state at a time, so each post replaces the previous one for observers that
     * subscribe or resume later.
     */
    private val mutableState = MutableLiveData<BonusDetailViewModelState>()
    val state: LiveData<BonusDetailViewModelState> = mutableState

    fun loadBonus(bonus: BonusViewItem) {
        sendEvent(EventType.Show)
        // LiveData.value may only be set on the main thread, hence Dispatchers.Main.
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = stringProvider.screenItem().let {
                BonusDetailViewModelState.ScreenItem(it)
            }
            // An active observer receives ScreenItem and then BonusDetail in order. An observer
            // that is inactive at this moment gets only BonusDetail when it resumes, so it misses
            // the screen item.
            mutableState.value = BonusDetailViewModelState.BonusDetail(bonus)
        }
    }

    fun goBack(navHostController: NavHostController) {
        interactorNavigation.routBack(navHostController)
    }

    fun goBonusLink(link: String) {
        sendEvent(EventType.ButtonTap)
        viewModelScope.launch {
            when (val deeplinkState = interactorNavigation.routLink(link)) {
                // None of these routing results changes this screen, so each one is only logged.
                DeeplinkRoutSuccess,
                DeeplinkRoutTransfer,
                is DeeplinkRoutSheet,
                is DeeplinkRoutCategory -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }

                is DeeplinkRoutError -> {
                    // viewModelScope runs on the main dispatcher, so setting value here is
                    // allowed. The error state replaces whatever detail state was current.
                    mutableState.value =
                        BonusDetailViewModelState.BonusSnackbarError(deeplinkState.message)
                }
            }
        }
    }

    /**
     * Params are fetched on each call rather than cached. Both events use the same fixed screen
     * type.
     */
    private fun sendEvent(eventType: EventType) {
        val params = interactor.getParams()
        analytics.uiEvent(
            screenType = RemoteScreenType.PERSONAL_BONUS_CONDITION,
            eventType = eventType,
            params = params
        )
    }
}
