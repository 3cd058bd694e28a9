/*
 * Registers a user through a chain of suspend steps that save categories, then work regions, then
 * submit the phone with the last known coordinates and installation id. Each step returns a
 * RegistrationState, and the first error stops the chain and is returned unchanged. Both public
 * registration overloads run the same follow-up sequence, but only when the chain ends in
 * RegistrationSuccess. That sequence saves the stored registration address, resets push and
 * offer-filter storage, requests a push token, reloads configuration and profile, and starts
 * support chat. saveOnboardingRegion runs on its own: it marks the stored city among the work
 * regions and saves them, ignoring failures.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.address.UserAddressData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegistrationData
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.location.model.CoordinatesEmpty
import com.seldevex.dap.mobile.feature.components.config.IConfigurationInteractor
import com.seldevex.dap.mobile.feature.components.registration.IRegistrationInteractor
import com.seldevex.dap.mobile.feature.components.registration.IRegistrationRepository
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetRegionsError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetRegionsState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetRegionsSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveCategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveCategoriesSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveRegionError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveRegionSuccess
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureLongTempo
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.shared.support.entity.InitChatData
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddress
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserCity
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class RegistrationInteractor @Inject constructor(
    private val repository: IRegistrationRepository,
    private val locationRepository: ILocationRepository,
    private val storageManager: StorageManager,
    private val supportInteractor: ISupportInteractor,
    private val customAttributesManager: CustomAttributesManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val userSessionInteractor: IUserSessionInteractor,
    private val configurationInteractor: IConfigurationInteractor,
    private val pushManager: PushManager
) : IRegistrationInteractor {
    /**
     * Saves the user-selected category ids, then one chosen work region through saveRegion, then
     * the registration itself. The state returned is the one produced by that chain, so the
     * follow-up calls below cannot change it through their return values.
     */
    override suspend fun registration(phone: String, categories: List<Int>): RegistrationState {
        return when (val state = saveSelectedCategories(phone, categories)) {
            is RegistrationSuccess -> {
                val uuid = state.uuid
                // The uuid from the registration response is used only for the address and the
                // support chat. Region saving and the registration request use the installation id
                // from storage instead.
                saveAddress(uuid)
                // These calls run strictly in this order, each awaited before the next starts.
                // None of their return values is inspected.
                storageManager.clearPushData()
                storageManager.saveDefaultOfferFilters()
                pushManager.requestToken()
                configurationInteractor.getConfiguration(false)
                userSessionInteractor.loadExecutorProfile(updateBalance = true)
                supportInteractor.initSupport(
                    InitChatData(
                        uuid = state.uuid,
                        phone = phone,
                        attributes = customAttributesManager.getAttributes()
                    )
                )
                state
            }

            else -> state
        }
    }

    /**
     * Prefers the address stored under false (onRegistrationAddress) over the one stored under
     * true (assumedAddress), and saves at most one of them. If neither is a LocalUserAddress,
     * nothing is sent.
     */
    private suspend fun saveAddress(uuid: String) {
        val onRegistrationAddress = storageManager.getUserRegAddress(false)
        if (onRegistrationAddress is LocalUserAddress) {
            saveUserAddress(uuid, onRegistrationAddress.data)
            return
        }
        val assumedAddress = storageManager.getUserRegAddress(true)
        if (assumedAddress is LocalUserAddress) {
            saveUserAddress(uuid, assumedAddress.data)
            return
        }
    }

    /**
     * Missing coordinates are sent as 0.0. For example, an address with latitude null and
     * longitude 37.6 is saved as (0.0, 37.6).
     */
    private suspend fun saveUserAddress(uuid: String, address: Address) {
        repository.saveAddress(
            uuid = uuid,
            data = UserAddressData(
                address = address.address,
                latitude = address.latitude ?: 0.0,
                longitude = address.longitude ?: 0.0
            )
        )
    }

    /**
     * When fromOfferta is true, no categories are saved and a single region is picked through
     * saveRegion. When it is false, every category id is sent and the full region list goes
     * through saveRegions. The follow-up sequence is the same as in the other overload.
     */
    override suspend fun registration(phone: String, fromOfferta: Boolean): RegistrationState {
        return when (val state = saveAllCategories(phone, fromOfferta)) {
            is RegistrationSuccess -> {
                val uuid = state.uuid
                saveAddress(uuid)
                storageManager.clearPushData()
                storageManager.saveDefaultOfferFilters()
                pushManager.requestToken()
                configurationInteractor.getConfiguration(false)
                userSessionInteractor.loadExecutorProfile(updateBalance = true)
                supportInteractor.initSupport(
                    InitChatData(
                        uuid = state.uuid,
                        phone = phone,
                        attributes = customAttributesManager.getAttributes()
                    )
                )
                state
            }

            else -> state
        }
    }

    /**
     * 1. если известно, что оферта принята, регистируем пользователя, не загружая все категории
     * 2. если оферта не принята, получаем все категории и вытаскиваем их айдишники, отправляем, считая, что юзер принял их одним кликом
     */
    private suspend fun saveAllCategories(phone: String, fromOfferta: Boolean): RegistrationState {
        // The two branches differ in more than categories: this one saves one picked region, while
        // the other saves the whole region list unchanged.
        return if (fromOfferta) {
            saveRegion(phone)
        } else {
            continueSaveAllCategories(phone)
        }
    }

    private suspend fun continueSaveAllCategories(phone: String): RegistrationState {
        // A GetCategoriesError ends registration with its error. An empty category list on success
        // is still sent as an empty id list.
        val categories = when (val state = repository.getAllCategories()) {
            is GetCategoriesError -> return RegistrationError(state.error)
            is GetCategoriesSuccess -> {
                state.categories.map { it.id }
            }
        }
        return saveCategories(phone, categories)
    }

    /**
     * Saves categories the same way as saveCategories, but continues to a single region
     * (saveRegion) instead of all regions.
     */
    private suspend fun saveSelectedCategories(
        phone: String,
        categories: List<Int>
    ): RegistrationState {
        return when (val state = repository.saveCategories(categories)) {
            is SaveCategoriesError -> RegistrationError(state.error)
            SaveCategoriesSuccess -> saveRegion(phone)
        }
    }

    /**
     * Continues to saveRegions, which sends the full list of regions.
     */
    private suspend fun saveCategories(phone: String, categories: List<Int>): RegistrationState {
        return when (val state = repository.saveCategories(categories)) {
            is SaveCategoriesError -> RegistrationError(state.error)
            SaveCategoriesSuccess -> saveRegions(phone)
        }
    }

    private suspend fun saveRegion(phone: String): RegistrationState {

        // With FeatureLongTempo enabled, no regions are fetched or saved, and registration is sent
        // directly.
        if (featureToggleInteractor.checkFeatureEnabled(FeatureLongTempo)) {
            return registrationComplete(phone)
        }

        // The city stored under false (cityByLocation) takes precedence over the one under true
        // (cityByIp) for both name and id. If neither is a LocalUserCity, the fallback values are
        // used.
        val cityByLocation = storageManager.getUserRegCity(false)
        val cityByIp = storageManager.getUserRegCity(true)
        val cityName = if (cityByLocation is LocalUserCity) {
            cityByLocation.data.city
        } else if (cityByIp is LocalUserCity) {
            cityByIp.data.city
        } else {
            ""
        }
        val cityId = if (cityByLocation is LocalUserCity) {
            cityByLocation.data.id
        } else if (cityByIp is LocalUserCity) {
            cityByIp.data.id
        } else {
            0
        }

        return when (val state = getRegions()) {
            is GetRegionsError -> {
                return RegistrationError(state.error)
            }

            is GetRegionsSuccess -> {
                val list = state.regions
                // Picks the region whose id equals cityId, otherwise the first already-selected
                // region, otherwise the first in the list. For example, with cityId 5 and regions
                // [3, 7 (selected)], region 7 is picked.
                var region = list.firstOrNull { it.id == cityId }
                if (region == null) {
                    region = list.firstOrNull { it.selected }
                    if (region == null) {
                        region = list.firstOrNull()
                    }
                }
                if (region != null) {
                    // Sets selected on the region object inside the list from getRegions. A region
                    // picked by fallback keeps its existing flag unless its name or id matches the
                    // stored city. In the example above, 7 stays selected because it already was.
                    if (region.name == cityName) {
                        region.selected = true
                    }
                    if (region.id == cityId) {
                        region.selected = true
                    }
                    // The region is saved under the installation id, not the registration uuid.
                    val userUUID = storageManager.getInstallationId()
                    when (val regState = repository.saveRegion(userUUID, region)) {
                        is SaveRegionError -> {
                            return RegistrationError(regState.error)
                        }

                        SaveRegionSuccess -> {
                            return registrationComplete(phone)
                        }
                    }
                } else {
                    // Reached only when the region list is empty.
                    return RegistrationError("empty work region")
                }
            }
        }
    }

    /**
     * Sends every region exactly as returned by getRegions, with no selected flags changed. Then
     * it completes registration if the save succeeds.
     */
    private suspend fun saveRegions(phone: String): RegistrationState {
        return when (val state = getRegions()) {
            is GetRegionsError -> RegistrationError(state.error)
            is GetRegionsSuccess -> {
                val regions = state.regions
                val userUUID = storageManager.getInstallationId()
                return when (val regState = repository.saveRegions(userUUID, regions)) {
                    is SaveRegionError -> {
                        RegistrationError(regState.error)
                    }

                    SaveRegionSuccess -> {
                        registrationComplete(phone)
                    }
                }
            }
        }
    }

    /**
     * Sends the last known coordinates when available. With CoordinatesEmpty, it asks for work
     * regions without coordinates.
     */
    suspend fun getRegions(): GetRegionsState {
        when (val currentCoordinates = locationRepository.getLastLocation()) {
            is Coordinates -> {
                val latitude = currentCoordinates.latitude
                val longitude = currentCoordinates.longitude
                return repository.getWorkRegions(latitude, longitude)
            }

            CoordinatesEmpty -> {
                return repository.getWorkRegions()
            }
        }
    }

    /**
     * Latitude and longitude are null when there is no last location, while phone and installation
     * id are always set. The repository result is returned as is, so its RegistrationSuccess is
     * what triggers the follow-up sequence in the callers.
     */
    private suspend fun registrationComplete(phone: String): RegistrationState {
        val currentCoordinates = locationRepository.getLastLocation()
        val userUUID = storageManager.getInstallationId()
        val model = UserRegistrationData(
            latitude = if (currentCoordinates is Coordinates) currentCoordinates.latitude else null,
            longitude = if (currentCoordinates is Coordinates) currentCoordinates.longitude else null,
            phone = phone,
            installationId = userUUID
        )
        return repository.registration(model)
    }

    /**
     * A GetRegionsError becomes an empty list, so nothing is saved and no error is reported.
     */
    override suspend fun saveOnboardingRegion() {
        val regions = when (val state = getRegions()) {
            is GetRegionsError -> emptyList()
            is GetRegionsSuccess -> state.regions
        }

        val cityByLocation = storageManager.getUserRegCity(false)
        val cityByIp = storageManager.getUserRegCity(true)
        // If a location city exists but no region name equals it, the IP city is not tried. Only
        // the first region with a matching name is marked, and the whole list is saved with that
        // flag set.
        if (cityByLocation is LocalUserCity) {
            val region = regions.firstOrNull { it.name == cityByLocation.data.city }
            region?.selected = true
            if (region != null) repository.saveRegions(storageManager.getInstallationId(), regions)
        } else if (cityByIp is LocalUserCity) {
            val region = regions.firstOrNull { it.name == cityByIp.data.city }
            region?.selected = true
            if (region != null) repository.saveRegions(storageManager.getInstallationId(), regions)
        }
    }
}
