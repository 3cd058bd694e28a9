/*
 * Drives the onboarding location screen by asking the interactor for permission status, the
 * detected city and the saved city, and by posting the outcome as OnboardingLocationViewModelState
 * values through LiveData. The last city and coordinates obtained are cached in Compose state so
 * that selectLocation can later send them to the interactor for navigation. A city must have been
 * filled in by getLocationAutomatic or setSavedLocationAutomatic before selectLocation proceeds;
 * otherwise a snackbar error is posted. Analytics events for shows, clicks and back presses are
 * sent by mapping the screen's OnboardingLocationState to a remote screen type.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel

import androidx.compose.runtime.mutableStateOf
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
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationInteractor
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetCityNoLocationError
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetCitySuccess
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.stringProvider.OnboardingLocationStringProvider
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.data.OnboardingLocationState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserCity
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserCityEmpty

import timber.log.Timber
import javax.inject.Inject

internal class OnboardingLocationViewModel @Inject constructor(
    private val interactor: IOnboardingLocationInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: OnboardingLocationStringProvider,
) : BaseViewModel() {

    /**
     * Each assignment through value is a separate emission, so a Hide followed by a Show in one
     * block reaches active observers as two updates in that order.
     */
    private val _state: MutableLiveData<OnboardingLocationViewModelState> = MutableLiveData()
    val state: LiveData<OnboardingLocationViewModelState>
        get() = _state

    /**
     * A null city means no location has been obtained yet, and selectLocation refuses to continue
     * in that case. The coordinates start at 0.0 and stay 0.0 when a saved city has none.
     */
    private val locationValue = mutableStateOf<String?>(null)
    private val locationLatitudeValue = mutableStateOf(0.0)
    private val locationLongitudeValue = mutableStateOf(0.0)

    fun startLocationUpdates() {
        interactor.startLocationUpdates()
    }

    fun eventShowScreen(state: OnboardingLocationState) {
        sendEvent(state = state, eventType = EventType.Show)
    }

    /**
     * Only reports the auto-detect click with parameters from the interactor; it does not change
     * state or start detection.
     */
    fun eventLocationPermissionResult() {
        analytics.uiEvent(
            screenType = RemoteScreenType.ONBOARDING_ADDRESS_REQUEST,
            eventType = EventType.AutoButtonClick,
            params = interactor.getLocationAnalyticsParams(),
        )
    }

    fun checkLocationPermissionEnabled() {
        viewModelScope.launch {
            // When permission is already granted, detection starts at once; otherwise the screen
            // is asked to request permission.
            if (interactor.checkLocationPermissionEnabled()) {
                getLocationAutomatic()
            } else {
                _state.value = RequestLocationPermission
            }
        }
    }

    fun getLocationAutomatic() {
        viewModelScope.launch {
            _state.value = ShowLocationAutoDetectionLoader
            val result = interactor.getCity()
            // In both branches the loader is hidden before the next state is posted, so it never
            // stays visible after getCity returns.
            when (result) {
                GetCityNoLocationError -> {
                    _state.value = HideLocationAutoDetectionLoader
                    _state.value = ShowSnackbarError(stringProvider.locationError)
                }

                is GetCitySuccess -> {
                    // The cache is filled before ShowLocation is posted, so a confirm right after
                    // display uses the same values that are shown.
                    locationValue.value = result.city
                    locationLatitudeValue.value = result.latitude
                    locationLongitudeValue.value = result.longitude
                    _state.value = HideLocationAutoDetectionLoader
                    _state.value = ShowLocation(
                        location = result.city,
                        latitude = result.latitude,
                        longitude = result.longitude,
                    )
                }
            }
        }
    }

    fun setSavedLocationAutomatic() {
        viewModelScope.launch {
            when (val location = interactor.getLocationAutoCity()) {
                is LocalUserCity -> {
                    with(location.data) {
                        locationValue.value = city
                        // Missing saved coordinates become 0.0 in both the cache and the posted
                        // state; for example, a saved city with a null latitude is shown and later
                        // selected at latitude 0.0.
                        locationLatitudeValue.value = latitude ?: 0.0
                        locationLongitudeValue.value = longitude ?: 0.0
                        _state.value =
                            ShowLocation(
                                location = city,
                                latitude = latitude ?: 0.0,
                                longitude = longitude ?: 0.0,
                            )
                    }
                }

                // An empty saved city only logs and leaves the current state unchanged.
                LocalUserCityEmpty -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )
            }
        }
    }

    fun selectLocation(hostController: NavHostController) {
        // The city name is captured now, but the coordinates are read when the coroutine runs. The
        // analytics event is sent before navigation is handed to the interactor.
        locationValue.value?.let { location ->
            viewModelScope.launch {
                analytics.uiEvent(
                    screenType = RemoteScreenType.CITY_CONFIRM_SCREEN,
                    eventType = EventType.ConfirmButtonClick,
                    params = interactor.getSelectEventParams(location)
                )
                interactor.selectLocation(
                    hostController = hostController,
                    latitude = locationLatitudeValue.value,
                    longitude = locationLongitudeValue.value,
                    name = location
                )
            }
        } ?: run {
            _state.value = ShowSnackbarError(stringProvider.locationError)
        }
    }

    /**
     * Choice maps to ONBOARDING_ADDRESS_REQUEST with ChooseButtonClick, and Confirm maps to
     * CITY_CONFIRM_SCREEN with ChangeButtonClick. The event is logged before navigating to the
     * selector.
     */
    fun goToSelectCityList(hostController: NavHostController, state: OnboardingLocationState) {
        analytics.uiEvent(
            screenType = when (state) {
                OnboardingLocationState.Choice -> RemoteScreenType.ONBOARDING_ADDRESS_REQUEST

                OnboardingLocationState.Confirm -> RemoteScreenType.CITY_CONFIRM_SCREEN
            },
            eventType = when (state) {
                OnboardingLocationState.Choice -> EventType.ChooseButtonClick
                OnboardingLocationState.Confirm -> EventType.ChangeButtonClick
            },
        )
        interactor.goToLocationSelector(hostController)
    }

    fun goBack(hostController: NavHostController, state: OnboardingLocationState) {
        // The back event is logged first, while this screen is still current, and navigation
        // follows.
        sendEvent(state = state, eventType = EventType.Back)
        interactor.goBack(hostController = hostController)
    }

    /**
     * Shared by eventShowScreen and goBack, and it uses the same state-to-screen mapping as
     * goToSelectCityList.
     */
    private fun sendEvent(
        state: OnboardingLocationState,
        eventType: EventType,
    ) {
        analytics.uiEvent(
            screenType = when (state) {
                OnboardingLocationState.Confirm -> RemoteScreenType.CITY_CONFIRM_SCREEN
                OnboardingLocationState.Choice -> RemoteScreenType.ONBOARDING_ADDRESS_REQUEST
            },
            eventType = eventType
        )
    }
}
