/*
 * Drives the onboarding address step by turning the last known location into an address through
 * geocoding and by saving a chosen address. Saving writes the address into the stored selection,
 * the registration address and both the Main and Filters offer filter sets. It then picks the next
 * screen from the push-permission state and the app startup state. Navigation goes through
 * IOnboardingAddressRouter, and storage goes through StorageManager.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.address.AddressData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.location.model.CoordinatesEmpty
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersRepository
import com.seldevex.dap.mobile.feature.onboarding.address.IOnboardingAddressInteractor
import com.seldevex.dap.mobile.feature.onboarding.address.IOnboardingAddressRouter
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressEntity
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressNoLocationError
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressSuccess
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePushPermission
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectSuccess
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserAddressState
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class OnboardingAddressInteractor @Inject constructor(
    private val router: IOnboardingAddressRouter,
    private val geocodingInteractor: IGeocodingInteractor,
    private val locationRepository: ILocationRepository,
    private val filtersRepository: IMarketplaceAllFiltersRepository,
    private val storageManager: StorageManager,
    private val pushManager: PushManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val linkInteractor: ILinkUnauthInteractor,
) : IOnboardingAddressInteractor {
    /**
     * With no stored location, the result is GetAddressNoLocationError and no geocoding request is
     * made.
     */
    override suspend fun getAddress(): GetAddressEntity {
        return when (val coordinates = locationRepository.getLastLocation()) {
            is Coordinates -> geocoding(coordinates.latitude, coordinates.longitude)
            CoordinatesEmpty -> GetAddressNoLocationError
        }
    }

    /**
     * A geocoding failure maps to the same GetAddressNoLocationError as a missing location, so
     * callers cannot tell the two cases apart.
     */
    private suspend fun geocoding(latitude: Double, longitude: Double): GetAddressEntity {
        return when (val response = geocodingInteractor.getAddressByCoordinate(latitude, longitude)) {
            is AddressSelectError -> GetAddressNoLocationError
            is AddressSelectSuccess -> GetAddressSuccess(response.item)
        }
    }

    /**
     * Each of three misses yields "": no stored cityGroups, no region with selected set, or a
     * selected region whose name is null. For example, regions [A(selected=false),
     * B(selected=true, name=null)] return "".
     */
    override fun getCityGroupName(): String {
        val regions = storageManager.getOfferFilters().cityGroups ?: return ""
        val region = regions.firstOrNull { it.selected } ?: return ""
        return region.name ?: ""
    }

    override suspend fun saveAddress(
        hostController: NavHostController,
        data: Address,
    ) {
        // Every storage write below finishes before any router call at the end of this method.
        storageManager.saveSelectedAddress(AddressData(name = data.address, id = data.id, latitude = data.latitude, longitude = data.longitude))
        // The false flag here pairs with getLocationAutoAddress, which reads back with true.
        storageManager.saveUserRegAddress(data, false)
        // Each of the Main and Filters filter sets is copied with the same distanceFrom and
        // cityGroups. Their other fields keep their stored values.
        val mainData = storageManager.getOfferFiltersByViewType(FiltersViewType.Main)
        val filtersData = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        val filterDistance = FilterDistanceItem(
            latitude = data.latitude,
            longitude = data.longitude,
            name = data.address,
            type = FilterDistanceType.ADDRESS
        )
        // The list always holds exactly one region, even when the city-group lookup fails.
        val cityGroups = listOf(getCityGroup(data))
        storageManager.saveOfferFiltersByViewType(
            mainData.copy(
                distanceFrom = filterDistance,
                cityGroups = cityGroups
            ),
            FiltersViewType.Main
        )

        storageManager.saveOfferFiltersByViewType(
            filtersData.copy(
                distanceFrom = filterDistance,
                cityGroups = cityGroups
            ),
            FiltersViewType.Filters
        )
        // The permission screen opens only when notifications are off and the
        // FeaturePushPermission toggle is on. Enabled notifications, or toggle off, skip straight
        // to startup routing. For example, notifications off with toggle on leads to
        // routPushPermissionRequest.
        if (pushManager.isNotificationsEnabled() || !isFeaturePushEnabled()) {
            checkStartupRouting(hostController)
            return
        }
        router.routPushPermissionRequest(hostController)
    }

    private fun isFeaturePushEnabled(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeaturePushPermission)
    }

    /**
     * The stored token is passed as the uuid argument of the city-group lookup.
     */
    private suspend fun getCityGroup(addressSuggest: Address): WorkRegion {
        val uuid = getUuid()
        return when (val response = filtersRepository.getCityGroupBySuggest(uuid, addressSuggest)) {
            is CityGroupEntity.CityGroupError -> {
                // On error a default WorkRegion() is returned instead of throwing, so saving the
                // address still goes ahead.
                WorkRegion()
            }

            is CityGroupEntity.CityGroupSuccess -> response.region
        }
    }

    override fun goToAddressSelector(hostController: NavHostController, address: String) {
        router.routAddressSelector(hostController, address)
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    /**
     * This returns the registration address stored with flag true, not the one saveAddress writes
     * with false.
     */
    override suspend fun getLocationAutoAddress(): GetLocalUserAddressState {
        return storageManager.getUserRegAddress(true)
    }

    /**
     * Default startup ends onboarding at the main bottom navigation. Marketplace startup continues
     * unregistered onboarding at the PhoneInput step without the host controller. Catalog startup
     * goes to phone input through the host controller.
     */
    private suspend fun checkStartupRouting(hostController: NavHostController) {
        when (linkInteractor.checkAppStartup()) {
            AppStartupState.AppStartupDefault -> router.routMainBottomNav()
            is AppStartupState.AppStartupMarketplace -> {
                router.routOnboardingUnregister(OnboardingStepType.PhoneInput)
            }

            is AppStartupState.AppStartupCatalog -> {
                router.routPhoneInput(hostController)
            }
        }
    }

    /**
     * The token from StorageManager serves as the uuid for getCityGroupBySuggest.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
