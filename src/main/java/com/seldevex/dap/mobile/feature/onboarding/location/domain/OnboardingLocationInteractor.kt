/*
 * Runs the location step of onboarding. It reports the permission state, turns the device's last
 * known position into a city name, and stores a chosen location before moving on. getCity reads
 * the last coordinates and asks the repository for a work region, which it saves as the offer
 * filters' city group. It then reverse-geocodes the same coordinates, and any failure along that
 * chain becomes GetCityNoLocationError. selectLocation saves all categories, then the city and
 * distance filters, and only then routes to the address screen. Filter saves read the stored
 * filters, change one field and write them back.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.PermissionResult
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegCityData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.location.model.CoordinatesEmpty
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesSuccess
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationInteractor
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationRepository
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationRouter
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetCityEntity
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetCityNoLocationError
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetCitySuccess
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetWorkRegionError
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetWorkRegionSuccess
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectSuccess
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserCityState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserCity
import com.seldevex.dap.mobile.storage.domain.StorageManager

import timber.log.Timber
import javax.inject.Inject

class OnboardingLocationInteractor @Inject constructor(
    private val router: IOnboardingLocationRouter,
    private val locationRepository: ILocationRepository,
    private val geocodingInteractor: IGeocodingInteractor,
    private val repository: IOnboardingLocationRepository,
    private val storageManager: StorageManager
) : IOnboardingLocationInteractor {
    override fun checkLocationPermissionEnabled(): Boolean {
        return locationRepository.checkLocationPermissionGranted()
    }

    override fun startLocationUpdates() {
        locationRepository.startLocationUpdates()
    }

    /**
     * Replaces the whole cityGroups list with only this region, so any earlier regions are
     * dropped. The change is made on the fetched object and persists only through the
     * saveOfferFilters call.
     */
    private fun saveLocationAutoCity(workRegion: WorkRegion) {
        val offerFilters = storageManager.getOfferFilters()
        offerFilters.cityGroups = listOf(workRegion)
        storageManager.saveOfferFilters(offerFilters)
    }

    override suspend fun getLocationAutoCity(): GetLocalUserCityState {
        // Reads with the same true flag that saveLocation writes with.
        val userCity = storageManager.getUserRegCity(true)
        if (userCity is LocalUserCity) {
            // Only a LocalUserCity has its city overwritten, with the name stored separately by
            // saveUserReqCityName. Other states are returned unchanged.
            userCity.data.city = storageManager.getUserReqCityName()
        }
        return userCity
    }

    /**
     * For example, a granted permission yields a one-entry map from the GeoPermissionResult tag to
     * Granted's tag.
     */
    override fun getLocationAnalyticsParams(): Map<String, String> {
        return when (locationRepository.checkLocationPermissionGranted()) {
            true -> PermissionResult.Granted
            false -> PermissionResult.Denied
        }.let { mapOf(ParameterType.GeoPermissionResult.tag to it.tag) }
    }

    override suspend fun getCity(): GetCityEntity {
        // CoordinatesEmpty returns the error at once, without any region or geocoding request.
        return when (val location = locationRepository.getLastLocation()) {
            CoordinatesEmpty -> GetCityNoLocationError
            is Coordinates -> with(location) { geocoding(latitude, longitude) }
        }
    }

    private suspend fun geocoding(latitude: Double, longitude: Double): GetCityEntity {
        // The region lookup comes first, so a failure here skips geocoding and leaves the filters
        // untouched. On success the region is saved before the city lookup and stays saved even if
        // geocoding then fails.
        return when (val result = repository.getWorkRegion(latitude, longitude)) {
            is GetWorkRegionError -> GetCityNoLocationError
            is GetWorkRegionSuccess -> {
                saveLocationAutoCity(result.workRegion)
                geocodingCity(latitude, longitude)
            }
        }
    }

    private suspend fun geocodingCity(latitude: Double, longitude: Double): GetCityEntity {
        val entity = geocodingInteractor.getAddressByCoordinate(latitude, longitude)
        // A success with a null city still counts as success, with an empty name, and the input
        // coordinates are passed through unchanged.
        return when (entity) {
            is AddressSelectError -> GetCityNoLocationError
            is AddressSelectSuccess -> GetCitySuccess(entity.item.city ?: "", latitude, longitude)
        }
    }

    override fun goToLocationSelector(hostController: NavHostController) {
        router.routLocationSelector(hostController)
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override suspend fun selectLocation(
        hostController: NavHostController,
        latitude: Double,
        longitude: Double,
        name: String
    ) {
        // The order matters: categories are saved first, then the location, and navigation happens
        // only after both suspend saves return. A category failure does not stop the rest.
        saveAllCategories()
        saveLocation(name, latitude, longitude)
        router.routAddress(hostController)
    }

    private suspend fun saveAllCategories() {
        val categories = repository.getAllCategories()
        when (categories) {
            is GetCategoriesError -> {
                // The failure is only logged, and the stored categories stay as they were.
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
            is GetCategoriesSuccess -> {
                val offerFilters = storageManager.getOfferFilters()
                // Overwrites the stored categories with the full list from the repository.
                offerFilters.categories = categories.categories
                storageManager.saveOfferFilters(offerFilters)
            }
        }
    }

    /**
     * For example, "region" becomes the single value under the City tag.
     */
    override fun getSelectEventParams(region: String): Map<String, String> {
        return mapOf(
            ParameterType.City.tag to region
        )
    }

    private fun saveLocation(name: String, latitude: Double, longitude: Double) {
        val city = UserRegCityData(
            latitude = latitude,
            longitude = longitude,
            city = name
        )
        // The city is stored twice: once here as full coordinate data, and once as a plain name
        // that getLocationAutoCity copies back into the data on read.
        storageManager.saveUserRegCity(city, true)
        storageManager.saveUserReqCityName(name)
        // baseOfferFilters holds the Main view and mainOfferFilters holds the Filters view. Both
        // views get the same distance item.
        val baseOfferFilters =
            storageManager.getOfferFiltersByViewType(FiltersViewType.Main)
        val mainOfferFilters =
            storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        val distanceItem = FilterDistanceItem(
            latitude = latitude,
            longitude = longitude,
            name = name,
            type = FilterDistanceType.ADDRESS
        )
        // copy changes only distanceFrom, so every other field of each view's stored filters is
        // kept.
        storageManager.saveOfferFiltersByViewType(
            baseOfferFilters.copy(distanceFrom = distanceItem),
            FiltersViewType.Main
        )
        storageManager.saveOfferFiltersByViewType(
            mainOfferFilters.copy(distanceFrom = distanceItem),
            FiltersViewType.Filters
        )
    }
}
