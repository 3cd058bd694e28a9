/*
 * Routes address search and lookup requests to the geocoding repository and picks one of three
 * paths for each. The geocoding-service path runs when the stored geocoding type is not Default.
 * The default path runs otherwise. The DaData path runs for suggestion types (Outlet only when its
 * feature toggle is on). Addresses returned by the select methods are stamped through
 * getFormattedAddress with the current geocodingData. Project selections by id are also written to
 * local storage and the repository as history. The session token, geocoding type, limits and
 * accuracies are all read from storageManager on each call, so changes to storage take effect on
 * the next request.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.domain

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressType
import com.seldevex.dap.mobile.core.domain.entity.enums.GeocodingType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.GeocodingData
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOutletProject
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingRepository
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressAddEntity
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindState
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectState
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectSuccess
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class GeocodingInteractor @Inject constructor(
    private val repository: IGeocodingRepository,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor
) : IGeocodingInteractor {

    companion object {
        /**
         * Accuracy value sent with every coordinate, name and id lookup on the service and DaData
         * paths.
         */
        const val PROJECT_MIN_ACCURACY = 1
        /**
         * Result limit for searches on the geocoding-service path. The DaData path reads its limit
         * from storage instead.
         */
        const val PROJECT_DEFAULT_MID_LIMIT = 5
    }

    /**
     * The stored token is sent as the uuid argument of every repository call that takes one.
     */
    private fun getUuid(): String = storageManager.getToken()
    /**
     * True whenever the stored type is not Default, which sends the untyped calls to the service
     * path instead of the default repository methods.
     */
    private fun isGeocoding(): Boolean = storageManager.getGeocodingType() != GeocodingType.Default
    private fun isOutletClientFeature(): Boolean = featureToggleInteractor.checkFeatureEnabled(FeatureOutletProject)

    /**
     * Built again on every read, so each stamped address gets the time it was formatted. A stored
     * Default type is reported as Google, so system is never Default. For example, stored DaData
     * gives system DaData. ISO_INSTANT writes the time as a UTC instant ending in Z.
     */
    override val geocodingData: GeocodingData
        get() = storageManager.getGeocodingType().let { type ->
            val typeGeo = if (type == GeocodingType.Default) GeocodingType.Google else type
            GeocodingData(
                dateTime = ZonedDateTime.now().format(DateTimeFormatter.ISO_INSTANT),
                system = typeGeo
            )
        }

    override suspend fun getAddresses(query: String, type: AddressSuggestType): AddressFindState {
        return when (type) {
            AddressSuggestType.Profile -> findOutletAddresses(query, type)
            AddressSuggestType.Marketplace -> findOutletAddresses(query, type)
            AddressSuggestType.Onboarding -> findOutletAddresses(query, type)
            // Without the outlet feature, Outlet falls back to the untyped overload, which chooses
            // by the stored geocoding type.
            AddressSuggestType.Outlet -> if(isOutletClientFeature()) findOutletAddresses(query, type) else getAddresses(query)
        }
    }

    override suspend fun getAddresses(query: String): AddressFindState {
        return if (isGeocoding()) findGeocodingAddresses(query) else findDefaultAddresses(query)
    }

    override suspend fun getAddressById(address: Address, type: AddressType): AddressSelectState {
        return if (isGeocoding()) selectGeocodingAddress(address, type) else selectDefaultAddress(address, type)
    }

    override suspend fun getAddressByName(address: String): AddressSelectState {
        return if (isGeocoding()) selectGeocodingAddressByName(address) else selectDefaultAddressByName(address)
    }

    override suspend fun getAddressByCoordinate(latitude: Double, longitude: Double): AddressSelectState {
        return if (isGeocoding()) selectGeocodingAddressByCoordinates(latitude, longitude)
        else selectDefaultAddressByCoordinates(latitude, longitude)
    }

    override suspend fun getAddressByCoordinate(
        latitude: Double,
        longitude: Double,
        type: AddressSuggestType
    ): AddressSelectState = when (type) {
        AddressSuggestType.Profile -> selectOutletAddressByCoordinates(latitude, longitude)
        AddressSuggestType.Marketplace -> selectOutletAddressByCoordinates(latitude, longitude)
        AddressSuggestType.Onboarding -> selectOutletAddressByCoordinates(latitude, longitude)
        // Same routing as in the search method: Outlet uses DaData only when the feature is
        // enabled.
        AddressSuggestType.Outlet -> if(isOutletClientFeature()) selectOutletAddressByCoordinates(latitude, longitude) else getAddressByCoordinate(latitude, longitude)
    }


    private suspend fun selectOutletAddressByCoordinates(
        latitude: Double,
        longitude: Double
    ): AddressSelectState {
        // Always queries with the DaData tag, whatever geocoding type is stored.
        return when (val state = repository.getAddressByCoordinate(getUuid(), latitude, longitude, PROJECT_MIN_ACCURACY,
            GeocodingType.DaData.tag)) {
            AddressSelectError -> AddressSelectError
            is AddressSelectSuccess -> AddressSelectSuccess(getFormattedAddress(state.item))
        }
    }

    private suspend fun selectGeocodingAddressByCoordinates(
        latitude: Double,
        longitude: Double
    ): AddressSelectState {
        // Uses the stored type's tag, so a search and a lookup in the same session hit the same
        // system.
        return when (val state = repository.getAddressByCoordinate(getUuid(), latitude, longitude, PROJECT_MIN_ACCURACY,
            getGeocodingType(),
        )) {
            AddressSelectError -> AddressSelectError
            is AddressSelectSuccess -> AddressSelectSuccess(getFormattedAddress(state.item))
        }
    }

    private suspend fun selectDefaultAddressByCoordinates(
        latitude: Double,
        longitude: Double
    ): AddressSelectState {
        // The default repository overload takes no token, accuracy or type.
        return when (val state = repository.getAddressByCoordinate(latitude, longitude)) {
            AddressSelectError -> AddressSelectError
            is AddressSelectSuccess -> AddressSelectSuccess(getFormattedAddress(state.item))
        }
    }

    private suspend fun selectGeocodingAddressByName(address: String): AddressSelectState {
        return when (val state = repository.getAddressByName(
            getUuid(),
            address,
            PROJECT_MIN_ACCURACY,
            getGeocodingType(),
        )) {
            AddressSelectError -> AddressSelectError
            is AddressSelectSuccess -> AddressSelectSuccess(getFormattedAddress(state.item))
        }
    }

    private suspend fun selectDefaultAddressByName(address: String): AddressSelectState {
        return when (val state = repository.getAddressByName(address)) {
            AddressSelectError -> AddressSelectError
            is AddressSelectSuccess -> AddressSelectSuccess(getFormattedAddress(state.item))
        }
    }

    /**
     * This path never returns AddressSelectError.
     */
    private suspend fun selectGeocodingAddress(address: Address, type: AddressType): AddressSelectState {
        val id = address.id
        val result =
            repository.getAddressById(getUuid(), id, getGeocodingType(), PROJECT_MIN_ACCURACY)
        // Fall back to the given address when the lookup fails
        val newAddress = when (result) {
            AddressSelectError -> address
            is AddressSelectSuccess -> result.item
        }

        // The history entry is the looked-up address, or the passed one on failure, already
        // stamped with geocodingData.
        if (type == AddressType.Project)
            addAddressToHistory(getFormattedAddress(newAddress))

        return AddressSelectSuccess(getFormattedAddress(newAddress))
    }

    /**
     * The id lookup runs first, but history does not depend on its result.
     */
    private suspend fun selectDefaultAddress(address: Address, type: AddressType): AddressSelectState {
        val result = repository.getAddressById(address.id)

        // Saves the caller's address unstamped, even when the lookup below fails.
        if (type == AddressType.Project)
            addAddressToHistory(address)

        return when (result) {
            AddressSelectError -> AddressSelectError
            is AddressSelectSuccess -> AddressSelectSuccess(getFormattedAddress(result.item))
        }
    }

    private suspend fun findGeocodingAddresses(query: String): AddressFindState {
        // Passes null accuracy, unlike the DaData search, which reads accuracy from storage.
        return repository.findAddress(getUuid(), query, getGeocodingType(), PROJECT_DEFAULT_MID_LIMIT, null)
    }

    private suspend fun findOutletAddresses(query: String, type: AddressSuggestType): AddressFindState {
        // Outlet uses the outlet limit and accuracy. Profile, Marketplace and Onboarding share the
        // suggest limit and accuracy.
        val limit = if(type == AddressSuggestType.Outlet) storageManager.getOutletLimit()
                    else storageManager.getSuggestLimit()
        val accuracy = if(type == AddressSuggestType.Outlet) storageManager.getOutletAccuracy()
        else storageManager.getSuggestAccuracy()
        return repository.findAddress(getUuid(), query, GeocodingType.DaData.tag, limit, accuracy)
    }

    private suspend fun findDefaultAddresses(query: String): AddressFindState {
        return repository.findDefaultAddresses(query)
    }

    /**
     * Converts the address, saves it locally first, then sends the same data to the repository
     * under the current token. The local save happens even if the repository call later fails.
     */
    private suspend fun addAddressToHistory(address: Address): AddressAddEntity {
        val data = address.convertToHistoryAddress()
        storageManager.putAddress(data)
        return repository.addAddress(getUuid(), data)
    }

    private fun getGeocodingType() : String = storageManager.getGeocodingType().tag

    /**
     * Mutates the given instance in place and returns that same object, so the caller's Address
     * also carries the new geocodingData.
     */
    private fun getFormattedAddress(address: Address): Address {
        address.geocodingData = geocodingData
        return address
    }
}
