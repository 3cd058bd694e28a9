/*
 * Drives the address confirmation screen. The UI calls setAddress to show a candidate, then
 * confirms it, asks to change it, or goes back, and each of these actions logs an analytics event
 * for this screen. All screen output is one LiveData of AddressConfirmViewModelState values.
 * Confirming shows the loader and saves through the interactor. On failure it emits the snackbar
 * error, the address and the loader hide, in that order. eventShowScreen must run before goPush,
 * because it stores the NavHostController that goPush reads.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.viewModel

import kotlinx.coroutines.launch
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.stringProvider.OnboardingAddressStringProvider
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.data.OnboardingAddressScreenViewModelItem
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.IAddressConfirmInteractor
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupState

import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class AddressConfirmViewModel @Inject constructor(
    private val interactor: IAddressConfirmInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: OnboardingAddressStringProvider,
): BaseViewModel() {

    /**
     * Set only by eventShowScreen, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hostController: NavHostController

    private val mutableState = MutableLiveData<AddressConfirmViewModelState>()
    val state: LiveData<AddressConfirmViewModelState> get() = mutableState

    /**
     * Null until setAddress or a failed save sets it, and goToAddressSuggest does nothing while it
     * is null.
     */
    private val addressValue: MutableState<Address?> = mutableStateOf(null)

    fun eventShowScreen(hostController: NavHostController) {
        this.hostController = hostController
        sendEvent(EventType.Show)
        // Emits the loader hide as the first state once the screen is shown.
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = AddressConfirmViewModelState.HideAddressAutoDetectLoader
        }
    }

    fun setAddress(address: Address, isAuto: Boolean) {
        addressValue.value = address
        // ShowAddress is emitted inside the coroutine, only after the screen item has been built.
        viewModelScope.launch {
            val screenItem = stringProvider.getScreenItem(
                isAuto = isAuto,
                address = address.address,
            )
            mutableState.value = AddressConfirmViewModelState.ShowAddress(
                address = address,
                screenItem = screenItem,
            )
        }
    }

    fun selectAddress(
        hostController: NavHostController,
        isAuto: Boolean,
        address: Address,
        screenItem: OnboardingAddressScreenViewModelItem,
    ) {
        sendEvent(EventType.ConfirmButtonClick)
        saveAddress(
            hostController = hostController,
            address = address,
            screenItem = screenItem,
            isAuto = isAuto,
        )
    }

    fun goToAddressSuggest(result: ActivityResultLauncher<Intent>) {
        sendEvent(EventType.ChangeButtonClick)
        // With no stored address the click is still logged, but no navigation happens.
        val address = addressValue.value ?: return
        interactor.goToAddressSuggest(
            result = result,
            address = address,
        )
    }

    fun goBack(hostController: NavHostController) {
        sendEvent(EventType.Back)
        interactor.goBack(hostController)
    }

    fun goPush() {
        viewModelScope.launch {
            // Uses the controller stored by eventShowScreen rather than one passed in.
            interactor.goToPush(hostController)
        }
    }
    private fun sendEvent(eventType: EventType) {
        analytics.uiEvent(RemoteScreenType.ADDRESS_CONFIRM_SCREEN, eventType)
    }

    private fun saveAddress(
        hostController: NavHostController,
        address: Address,
        screenItem: OnboardingAddressScreenViewModelItem,
        isAuto: Boolean
    ) {
        // Emitted before the coroutine starts, so the loader is already showing while the save is
        // pending.
        mutableState.value = AddressConfirmViewModelState.ShowAddressAutoDetectLoader
        viewModelScope.launch {
            val cityGroupState = interactor.saveAddress(
                hostController = hostController,
                data = address,
                isAuto = isAuto,
            )
            when (cityGroupState) {
                is CityGroupState.CityGroupError -> {
                    // Stores the address again so a later change action can still reopen the
                    // suggest screen with it.
                    addressValue.value = address
                    // These are three assignments in a row. Active observers get the snackbar,
                    // then the address, then the loader hide, but an observer that is inactive at
                    // the time receives only the last one.
                    mutableState.value = AddressConfirmViewModelState.ShowAddressSnackbarError(
                        message = cityGroupState.error
                    )
                    mutableState.value = AddressConfirmViewModelState.ShowAddress(
                        address = address,
                        screenItem = screenItem,
                    )
                    mutableState.value = AddressConfirmViewModelState.HideAddressAutoDetectLoader
                }

                is CityGroupState.CityGroupSuccess -> {
                    // On success nothing is emitted except the loader hide.
                    mutableState.value = AddressConfirmViewModelState.HideAddressAutoDetectLoader
                }
            }
        }
    }
}
