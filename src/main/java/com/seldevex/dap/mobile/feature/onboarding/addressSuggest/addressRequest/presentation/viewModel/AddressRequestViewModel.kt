/*
 * Drives the onboarding address-request screen by turning location checks, saved addresses and
 * button taps into analytics events, LiveData states and navigation calls on the interactor.
 * eventShowScreen stores the NavHostController that the later navigation paths read. It must
 * therefore run before goPush or any address confirmation. Detection flows through
 * checkLocationPermissionEnabled, then getLocationAutomatic, then goToAddressConfirm. Each step
 * posts loader or error states that the observer renders.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.viewModel

import kotlinx.coroutines.launch
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressNoLocationError
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressSuccess
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.IAddressRequestInteractor
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.stringProvider.OnboardingLocationStringProvider
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddress
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddressEmpty

import kotlinx.coroutines.Dispatchers

import timber.log.Timber
import javax.inject.Inject

internal class AddressRequestViewModel @Inject constructor(
    private val interactor: IAddressRequestInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: OnboardingLocationStringProvider
) : BaseViewModel() {

    private val _state = MutableLiveData<AddressRequestViewModelState>()
    val state: LiveData<AddressRequestViewModelState> = _state

    /**
     * Set only by eventShowScreen. goPush and the private goToAddressConfirm read it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var hostController: NavHostController

    fun startLocationUpdates() {
        interactor.startLocationUpdates()
    }

    fun eventShowScreen(hostController: NavHostController) {
        this.hostController = hostController
        sendEvent(EventType.Show)
        // Resets the loader to hidden whenever the screen is shown, so a loader left from an
        // earlier visit is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = AddressRequestViewModelState.HideLocationAutoDetectionLoader
        }
    }

    /**
     * Only logs AutoButtonClick with the interactor's location params, and changes no state.
     */
    fun eventLocationPermissionResult() {
        analytics.uiEvent(
            screenType = RemoteScreenType.ONBOARDING_ADDRESS_REQUEST,
            eventType = EventType.AutoButtonClick,
            params = interactor.getLocationAnalyticsParams()
        )
    }

    /**
     * With permission granted, detection starts at once. Otherwise the observer only receives
     * RequestLocationPermission.
     */
    fun checkLocationPermissionEnabled() {
        viewModelScope.launch {
            if (interactor.checkLocationPermissionEnabled()) {
                getLocationAutomatic()
            } else {
                _state.value = AddressRequestViewModelState.RequestLocationPermission
            }
        }
    }

    fun getLocationAutomatic() {
        viewModelScope.launch {
            _state.value = AddressRequestViewModelState.ShowLocationAutoDetectionLoader
            val task = interactor.getAddress()
            when (task) {
                GetAddressNoLocationError -> {
                    // The loader is hidden before the snackbar is posted. setValue on the main
                    // thread dispatches each value at once to active observers, so both states are
                    // delivered in this order.
                    _state.value = AddressRequestViewModelState.HideLocationAutoDetectionLoader
                    _state.value = AddressRequestViewModelState.ShowSnackbarError(
                        stringProvider.locationError
                    )
                }

                is GetAddressSuccess -> {
                    _state.value = AddressRequestViewModelState.HideLocationAutoDetectionLoader
                    // isAuto is true only for this detected address. Saved and manually chosen
                    // addresses both pass false.
                    goToAddressConfirm(task.address, isAuto = true)
                }
            }
        }
    }

    fun setSavedLocationAutomatic() {
        viewModelScope.launch {
            val task = interactor.getLocationAutoAddress()
            when (task) {
                is LocalUserAddress -> goToAddressConfirm(task.data, isAuto = false)
                // With no saved address, nothing changes on screen. The call ends with only a
                // debug log.
                LocalUserAddressEmpty -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
            }
        }
    }

    fun goToAddressSuggest(result: ActivityResultLauncher<Intent>) {
        // The click is logged before the launcher is handed to the interactor.
        sendEvent(EventType.ChooseButtonClick)
        interactor.goToAddressSuggest(result)
    }

    /**
     * Public entry for an address the user picked, always confirmed with isAuto = false.
     */
    fun goToAddressConfirm(item: Address) {
        goToAddressConfirm(item, isAuto = false)
    }

    fun goBack(hostController: NavHostController) {
        sendEvent(EventType.Back)
        interactor.goBack(hostController)
    }

    fun goPush() {
        viewModelScope.launch {
            interactor.goToPush(hostController)
        }
    }

    private fun sendEvent(eventType: EventType) {
        analytics.uiEvent(
            screenType = RemoteScreenType.ONBOARDING_ADDRESS_REQUEST,
            eventType = eventType
        )
    }

    private fun goToAddressConfirm(address: Address, isAuto: Boolean) {
        viewModelScope.launch {
            // The loader is shown again, so the screen stays in its loading state while the
            // interactor navigates to confirmation.
            _state.value = AddressRequestViewModelState.ShowLocationAutoDetectionLoader
            interactor.goToAddressConfirm(hostController, address, isAuto)
        }
    }
}
