/*
 * Drives the onboarding address confirmation screen. It resolves an address, either a saved one
 * from the interactor or one found by automatic detection, and publishes loader, error and address
 * states through a LiveData. A resolved address is also kept in addressValue, and the confirm and
 * change actions read it from there; until one is stored, those actions only send their analytics
 * event. setSavedLocationAutomatic tries the saved address first and falls back to
 * getLocationAutomatic when none is stored. Saving and navigation are handed to the interactor
 * along with the caller's NavHostController, and each user action first reports an
 * ADDRESS_CONFIRM_SCREEN event.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel

import kotlinx.coroutines.launch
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
import com.seldevex.dap.mobile.feature.onboarding.address.IOnboardingAddressInteractor
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressNoLocationError
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressSuccess
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.stringProvider.OnboardingAddressStringProvider
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddress
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddressEmpty
import javax.inject.Inject

class OnboardingAddressViewModel @Inject constructor(
    private val interactor: IOnboardingAddressInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: OnboardingAddressStringProvider,
) : BaseViewModel() {

    /**
     * Only this class writes states; the UI observes them through getState as a read-only
     * LiveData.
     */
    private val state = MutableLiveData<OnboardingAddressViewModelState>()
    fun getState(): LiveData<OnboardingAddressViewModelState> = state

    /**
     * Holds the last resolved address and stays null until detection succeeds or a saved address
     * is loaded.
     */
    private val addressValue = mutableStateOf<Address?>(null)

    fun eventShowScreen() = analytics.uiEvent(
        screenType = RemoteScreenType.ADDRESS_CONFIRM_SCREEN,
        eventType = EventType.Show
    )

    /**
     * Get user location and update UI
     */
    fun getLocationAutomatic() {
        viewModelScope.launch {
            // Posted before the suspending lookup, so the loader is visible while it runs.
            state.value = ShowAddressAutoDetectLoader

            val state = interactor.getAddress()

            when (state) {
                GetAddressNoLocationError -> {
                    // The loader is hidden before the error is posted, so observers receive both
                    // states in that order.
                    this@OnboardingAddressViewModel.state.value = HideAddressAutoDetectLoader
                    this@OnboardingAddressViewModel.state.value =
                        ShowAddressSnackbarError(message = stringProvider.getLocationError())
                }

                is GetAddressSuccess -> {
                    // Stored before ShowAddress is posted, so a confirm triggered from that state
                    // finds the address.
                    addressValue.value = state.address
                    this@OnboardingAddressViewModel.state.value = HideAddressAutoDetectLoader
                    this@OnboardingAddressViewModel.state.value =  ShowAddress(state.address)
                }
            }
        }
    }

    fun setSavedLocationAutomatic() {
        viewModelScope.launch {
            val locationData = interactor.getLocationAutoAddress()

            when (locationData) {
                is LocalUserAddress -> {
                    addressValue.value = locationData.data
                    this@OnboardingAddressViewModel.state.value =  ShowAddress(locationData.data)
                }
                // With no saved address, falls back to detection, which launches its own coroutine
                // and shows the loader.
                LocalUserAddressEmpty ->  getLocationAutomatic()
            }
        }
    }

    /**
     * Save the selected address
     */
    fun selectAddress(hostController: NavHostController) {
        viewModelScope.launch {
            analytics.uiEvent(
                screenType = RemoteScreenType.ADDRESS_CONFIRM_SCREEN,
                eventType = EventType.ConfirmButtonClick
            )

            // With no resolved address, confirming only logs the click and saves nothing.
            addressValue.value?.let {
                interactor.saveAddress(
                    hostController = hostController,
                    data = it,
                )
            }
        }
    }

    /**
     * Go to select address to change location
     */
    fun goToSelectAddressList(hostController: NavHostController) {
        analytics.uiEvent(
            screenType = RemoteScreenType.ADDRESS_CONFIRM_SCREEN,
            eventType = EventType.ChangeButtonClick
        )

        addressValue.value?.let {
            // The search text is built from city, street and city group, with a missing city or
            // street passed as an empty string.
            val cityGroupName = interactor.getCityGroupName()

            val searchInputString = stringProvider.getSearchInputString(
                city = it.city.orEmpty(),
                street = it.street.orEmpty(),
                cityGroup = cityGroupName,
            )

            interactor.goToAddressSelector(
                hostController = hostController,
                address = searchInputString
            )
        }
    }

    /**
     * Go back to previous screen
     */
    fun goBack(hostController: NavHostController) {
        analytics.uiEvent(
            screenType = RemoteScreenType.ADDRESS_CONFIRM_SCREEN,
            eventType = EventType.Back
        )

        interactor.goBack(hostController)
    }
}
