/*
 * Drives the base sheet UI through a single LiveData of BaseSheetViewModelState. loadSheet maps a
 * push type to sheet content, but only while the async feature toggle is on. navigateSmz and
 * navigatePartner emit a sheet or a tutorial. navigateCard shows a loader, reloads the card
 * through the interactor and then emits either a wallet or a card navigation. Every show event is
 * followed at once by ClearSheet, so the last stored value is cleared and a later observer does
 * not receive the sheet again.
 */
package com.seldevex.dap.mobile.feature.components.base.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.enums.PushType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.feature.components.base.IBaseSheetInteractor
import com.seldevex.dap.mobile.feature.components.base.provider.BaseSheetStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.CardState
import javax.inject.Inject

class BaseSheetViewModel @Inject constructor(
    private val stringProvider: BaseSheetStringProvider,
    private val interactor: IBaseSheetInteractor
): BaseViewModel() {

    /**
     * This is the mutable backing field; observers get only the read-only state property.
     */
    private val _state = MutableLiveData<BaseSheetViewModelState>()
    val state: LiveData<BaseSheetViewModelState> get() = _state

    fun loadSheet(type: PushType){
        // With the toggle off, the method returns before launching, and no state is emitted.
        if (!interactor.isAsyncFeature()) return
        viewModelScope.launch {
            // For example, MONEY_TRANSFER_ERROR_SMZ maps to sheetSmzError. Any push type not
            // listed here leaves the coroutine without emitting anything.
            val sheet = when(type){
                PushType.MONEY_TRANSFER_ERROR_CARD -> stringProvider.sheetCard()
                PushType.MONEY_TRANSFER_ERROR_SMZ -> stringProvider.sheetSmzError()
                PushType.MONEY_TRANSFER_ERROR_PARTNER -> stringProvider.sheetPartner()
                PushType.MONEY_TRANSFER_ERROR -> stringProvider.sheetError()
                PushType.MONEY_TRANSFER_OTHER_FNS_ERROR -> stringProvider.sheetCheckError()
                else -> return@launch
            }
            // An active observer receives this value synchronously; the ClearSheet that follows
            // replaces it as the stored value.
            _state.value = BaseSheetViewModelState.ShowPushSheet(sheet)
            _state.value = BaseSheetViewModelState.ClearSheet
        }
    }

    /**
     * This is a synchronous pass-through with no state change.
     */
    fun loadAppLink(link: String): AppLink = interactor.loadAppLink(link)

    fun navigateSmz(){
        viewModelScope.launch {
            // This uses sheetSmz, not the sheetSmzError content that loadSheet shows for the SMZ
            // error push.
            _state.value = BaseSheetViewModelState.ShowPushSheet(stringProvider.sheetSmz())
            _state.value = BaseSheetViewModelState.ClearSheet
        }
    }

    fun navigatePartner(){
        viewModelScope.launch {
            _state.value = BaseSheetViewModelState.ShowPushTutorial(stringProvider.tutorialPartnerItem())
            _state.value = BaseSheetViewModelState.ClearSheet
        }
    }

    fun navigateCard(){
        // The loader is set before the coroutine starts, so it is visible while reloadCard
        // suspends.
        _state.value = BaseSheetViewModelState.ShowLoader(true)
        viewModelScope.launch {
            val currentCard = interactor.reloadCard()
            // Both branches hide the loader before emitting the navigation event and then
            // ClearSheet.
            when(currentCard){
                CardState.CardEmpty -> {
                    _state.value = BaseSheetViewModelState.ShowLoader(false)
                    // With no card, the user is sent to the wallet instead of to a card screen.
                    _state.value = BaseSheetViewModelState.ShowPushWallet
                    _state.value = BaseSheetViewModelState.ClearSheet
                }
                is CardState.CardItem -> {
                    _state.value = BaseSheetViewModelState.ShowLoader(false)
                    _state.value = BaseSheetViewModelState.ShowPushCard(currentCard.item)
                    _state.value = BaseSheetViewModelState.ClearSheet
                }
            }
        }
    }

}
