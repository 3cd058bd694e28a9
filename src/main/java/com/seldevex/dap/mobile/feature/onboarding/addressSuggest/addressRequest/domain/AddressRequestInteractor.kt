/*
 * Implements the onboarding address-request flow by delegating to location, geocoding, storage,
 * feature-toggle, push and deeplink collaborators, then routing through IAddressRequestRouter.
 * getAddress reads the last known location and, when coordinates exist, reverse-geocodes them with
 * the Onboarding suggest type; both a missing location and a geocoding error become
 * GetAddressNoLocationError. goToAddressConfirm first refreshes stored offer categories and then
 * navigates with the address mapped to text. goToPush either opens the push permission request or
 * falls through to routing chosen by the app-startup state.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.PermissionResult
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.location.model.CoordinatesEmpty
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesSuccess
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressEntity
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressNoLocationError
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressSuccess
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.IAddressRequestInteractor
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.IAddressRequestRouter
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationRepository
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePushPermission
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectSuccess
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserAddressState
import com.seldevex.dap.mobile.storage.domain.StorageManager
import timber.log.Timber
import javax.inject.Inject

internal class AddressRequestInteractor @Inject constructor(
    private val router: IAddressRequestRouter,
    private val locationRepository: ILocationRepository,
    private val geocodingInteractor: IGeocodingInteractor,
    private val repository: IOnboardingLocationRepository,
    private val storageManager: StorageManager,
    private val mapToView: MapToView,
    private val pushManager: PushManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val linkInteractor: ILinkUnauthInteractor,
) : IAddressRequestInteractor {

    /**
     * This is re-evaluated on every read, so a toggle change takes effect at the next goToPush
     * call, because no value is cached.
     */
    private val isFeaturePushEnabled: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeaturePushPermission)

    override fun checkLocationPermissionEnabled(): Boolean {
        return locationRepository.checkLocationPermissionGranted()
    }

    override fun startLocationUpdates() {
        locationRepository.startLocationUpdates()
    }

    override suspend fun getLocationAutoAddress(): GetLocalUserAddressState {
        // Passes true to the storage call and returns its state as is, with no mapping or fallback
        // here.
        return storageManager.getUserRegAddress(true)
    }

    override fun getLocationAnalyticsParams(): Map<String, String> {
        // Permission is read again at call time, so the parameters reflect the current state; for
        // example, false yields the Denied tag under the LocationPermission key.
        val granted = locationRepository.checkLocationPermissionGranted()
        return mapOf(
            ParameterType.LocationPermission.tag to if (granted) {
                PermissionResult.Granted.tag
            } else {
                PermissionResult.Denied.tag
            }
        )
    }

    override suspend fun getAddress(): GetAddressEntity {
        val location = locationRepository.getLastLocation()
        // The when has no else branch, so Coordinates and CoordinatesEmpty must cover every
        // location result; an empty location skips geocoding entirely.
        return when (location) {
            is Coordinates -> {
                geocoding(location.latitude, location.longitude)
            }

            CoordinatesEmpty -> {
                GetAddressNoLocationError
            }
        }
    }

    override suspend fun goToAddressConfirm(
        hostController: NavHostController,
        address: Address,
        isAuto: Boolean
    ) {
        // A category error is only logged, so the confirm route still runs when categories could
        // not be refreshed.
        saveAllCategories()
        val addressMap = mapToView.mapItem(address)

        router.routAddressConfirm(hostController, addressMap, isAuto)
    }

    override fun goToAddressSuggest(result: ActivityResultLauncher<Intent>) {
        router.routAddressSuggest(result)
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override suspend fun goToPush(hostController: NavHostController) {
        // Both conditions are required: if notifications are already on, or the toggle is off, the
        // permission screen is skipped. The toggle is queried only when notifications are off,
        // because && short-circuits.
        if (!pushManager.isNotificationsEnabled() && isFeaturePushEnabled) {
            router.routPushPermissionRequest(hostController)
            // Returning here keeps startup routing from also running after the permission route.
            return
        }

        checkStartupRouting(hostController)
    }

    private suspend fun geocoding(latitude: Double, longitude: Double): GetAddressEntity {
        val geocodingType = AddressSuggestType.Onboarding

        // An error maps to the same result as an empty location, so callers cannot tell a failed
        // lookup from missing coordinates.
        return when (val address =
            geocodingInteractor.getAddressByCoordinate(latitude, longitude, geocodingType)) {
            AddressSelectError -> {
                GetAddressNoLocationError
            }

            is AddressSelectSuccess -> {
                GetAddressSuccess(address.item)
            }
        }
    }

    private suspend fun saveAllCategories() {
        when (val categories = repository.getAllCategories()) {
            is GetCategoriesError -> {
                Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType,
                )
            }

            is GetCategoriesSuccess -> {
                // This is a read-modify-write: only categories are replaced, and the other fields
                // of the stored filters are written back as they were read.
                val offerFilters = storageManager.getOfferFilters()
                offerFilters.categories = categories.categories
                storageManager.saveOfferFilters(offerFilters)
            }
        }
    }

    private suspend fun checkStartupRouting(hostController: NavHostController) {
        // Maps each startup state to one route: default goes to main bottom navigation,
        // marketplace goes to unregistered onboarding at PhoneInput, and catalog goes to phone
        // input inside hostController. Only the catalog route uses the controller.
        when (linkInteractor.checkAppStartup()) {
            AppStartupState.AppStartupDefault -> router.routMainBottomNav()
            is AppStartupState.AppStartupMarketplace -> router.routOnboardingUnregister(
                step = OnboardingStepType.PhoneInput
            )

            is AppStartupState.AppStartupCatalog -> router.routPhoneInput(hostController)
        }
    }

}
