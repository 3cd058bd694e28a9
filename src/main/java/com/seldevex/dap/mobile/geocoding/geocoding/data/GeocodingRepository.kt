/*
 * Resolves addresses through three backends: the Google geocoding web API reached via
 * GeoApiContext, the Places SDK client, and the app's address network controller. Each public
 * method switches to the injected coroutine context, calls one backend and converts its answer
 * into AddressSelectState, AddressFindState or AddressAddEntity. Callback-based Places tasks are
 * bridged into suspend functions with suspendCoroutine, resumed from either the success or the
 * failure listener. Controller responses pass through mapItems and mapAddress, and addressRequest
 * narrows a list response to its first address. The class keeps no state beyond its injected
 * dependencies.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.data

import androidx.annotation.VisibleForTesting
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.GeoApiContext
import com.google.maps.GeocodingApi
import com.google.maps.model.LatLng
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.address.HistoryAddressData
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingRepository
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressAddEntity
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressAddError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressAddSuccess
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindState
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindSuccess
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectState
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectSuccess
import com.seldevex.dap.mobile.network.controller.address.IAddressController
import com.seldevex.dap.mobile.network.controller.address.entity.AddressFindNetworkEntity
import com.seldevex.dap.mobile.network.controller.address.entity.AddressFindNetworkError
import com.seldevex.dap.mobile.network.controller.address.entity.AddressFindNetworkSuccess
import com.seldevex.dap.mobile.network.controller.address.entity.AddressSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.address.entity.AddressSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkHistoryAddressData
import com.seldevex.dap.mobile.network.entity.address.NetworkAddressItem

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.withContext

import timber.log.Timber
import javax.inject.Inject

/**
 * The coroutineContext passed in is the dispatcher every public method runs on. placesClient is
 * nullable, and the Places-based methods return an error state without calling anything when it is
 * null.
 */
class GeocodingRepository @Inject constructor(
    private val geoApiContext: GeoApiContext,
    private val placesClient: PlacesClient?,
    private val controller: IAddressController,
    private val coroutineContext: CoroutineContext
) : IGeocodingRepository {
    /**
     * Reverse-geocodes a coordinate to a single short place name, which becomes the address text
     * of the result.
     */
    override suspend fun getAddressByCoordinate(
        latitude: Double,
        longitude: Double
    ): AddressSelectState =
        withContext(coroutineContext) {
            try {
                // await() blocks the current thread until the web request finishes, which is why
                // the call runs inside the injected context.
                val addresses = GeocodingApi.reverseGeocode(
                    geoApiContext,
                    LatLng(latitude, longitude)
                ).await()
                // Components from all results are flattened in result order, so the first matching
                // component wins. For example, if the first result's components are a route and
                // then a locality with short name "Town", the result is "Town", even if a later
                // result has a region.
                addresses?.flatMap { it.addressComponents.toList() }?.forEach {
                    it.types.forEach { type ->
                        if (type.toCanonicalLiteral() == "locality" || type.toCanonicalLiteral() == "administrative_area_level_1") {
                            // This is a non-local return from the withContext block out of the
                            // inline forEach lambdas, so the scan stops at the first match.
                            return@withContext AddressSelectSuccess(
                                Address(
                                    address = it.shortName ?: ""
                                )
                            )
                        }
                    }
                }
                // A null or non-matching response still counts as success, with an empty address
                // rather than AddressSelectError.
                return@withContext AddressSelectSuccess(
                    Address(
                        address = ""
                    )
                )
            } catch (e: Exception) {
                // Any exception from the request or the parsing is logged under the Coordinates
                // log type and reported as a plain error with no message.
                Timber.e(e, e.message, LogsTypes.Coordinates)
                e.printStackTrace()
                return@withContext AddressSelectError
            }
        }

    /**
     * Backend overload: the coordinate, limit and system are forwarded to the controller
     * unchanged.
     */
    override suspend fun getAddressByCoordinate(
        uuid: String,
        latitude: Double,
        longitude: Double,
        limit: Int,
        system: String
    ): AddressSelectState {
        return withContext(coroutineContext) {
            // addressRequest keeps only the first returned address.
            return@withContext addressRequest {
                controller.getAddressByCoordinate(
                    uuid,
                    latitude,
                    longitude,
                    limit,
                    system
                )
            }
        }
    }

    /**
     * Looks up a Places place id and builds an Address from its id, formatted address and
     * location.
     */
    override suspend fun getAddressById(addressId: String): AddressSelectState =
        withContext(coroutineContext) {

            // Only these three fields are requested. Reading any other Place field in the success
            // listener would find it unset.
            val placeFields = arrayListOf(Place.Field.DISPLAY_NAME, Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS)
            val request = FetchPlaceRequest.newInstance(addressId, placeFields)

            // The request is built before this check but is never sent when no client is present.
            if (placesClient == null) return@withContext AddressSelectError
            // The coroutine suspends until the Places task calls exactly one of the two listeners,
            // each of which resumes it once.
            return@withContext suspendCoroutine<AddressSelectState> { continuation ->
                placesClient?.fetchPlace(request)?.addOnSuccessListener {

                        val item = Address()

                        // Falls back to the id that was asked for when the returned place has no
                        // id.
                        item.id = it.place.id ?: addressId
                        item.address = it.place.formattedAddress ?: ""
                        // location can be absent, leaving latitude and longitude null rather than
                        // 0.0.
                        item.latitude = it.place.location?.latitude
                        item.longitude = it.place.location?.longitude

                        continuation.resume(
                            AddressSelectSuccess(
                                item
                            )
                        )

                }
                    ?.addOnFailureListener {
                        // Failures lose their message here; callers only see AddressSelectError.
                        Timber.e(it, it.message, LogsTypes.Coordinates)
                        continuation.resume(
                            AddressSelectError
                        )
                    }
            }

        }

    /**
     * Backend lookup by id. The result is reduced to the first returned item, like the other
     * controller-based lookups.
     */
    override suspend fun getAddressById(
        uuid: String,
        addressId: String,
        system: String,
        limit: Int
    ): AddressSelectState {
        return withContext(coroutineContext) {
            return@withContext addressRequest { controller.getAddressById(uuid, addressId, system, limit) }
        }
    }

    /**
     * Backend forward-geocoding by address text, forwarding the limit and system unchanged.
     */
    override suspend fun getAddressByName(
        uuid: String,
        address: String,
        limit: Int,
        system: String
    ): AddressSelectState {
        return withContext(coroutineContext) {
            return@withContext addressRequest {
                controller.getAddressByName(
                    uuid,
                    address,
                    limit,
                    system
                )
            }
        }
    }

    /**
     * Shared reduction for the controller calls that return AddressSelectState. A network error
     * gives AddressSelectError. A success maps all items and keeps the first, and an empty item
     * list also gives AddressSelectError rather than an empty success.
     */
    private suspend fun addressRequest(networkCall: suspend () -> AddressFindNetworkEntity): AddressSelectState =
        withContext(coroutineContext) {
            when (val data = networkCall.invoke()) {
                is AddressFindNetworkError -> return@withContext AddressSelectError
                is AddressFindNetworkSuccess -> return@withContext mapItems(items = data.items).firstOrNull()
                    ?.let {
                        return@withContext AddressSelectSuccess(it)
                    } ?: AddressSelectError
            }
        }

    override suspend fun getAddressByName(address: String): AddressSelectState =
        withContext(coroutineContext) {

            try {
                val results = GeocodingApi.geocode(geoApiContext, address).await()!!

                val data = results.firstOrNull()

                val item = results.firstOrNull()

                return@withContext AddressSelectError

            } catch (e: Exception) {
                // Any exception from the geocode request is logged under the Coordinates log type
                // and turned into AddressSelectError.
                Timber.e(e, e.message, LogsTypes.Coordinates)
                e.printStackTrace()
                return@withContext AddressSelectError
            }
        }

    /**
     * Saves an address to the user's history on the backend. The HistoryAddressData is converted
     * to its network form first.
     */
    override suspend fun addAddress(uuid: String, address: HistoryAddressData): AddressAddEntity =
        withContext(coroutineContext) {
            // Only the outcome is kept. Nothing from the success response is returned to the
            // caller.
            return@withContext when (val data =
                controller.addAddressToHistory(uuid, mapAddress(address))) {
                is AddressSimpleNetworkError -> AddressAddError
                is AddressSimpleNetworkSuccess -> AddressAddSuccess
            }
        }

    /**
     * Unlike the lookups, this returns every matched address, mapped in the order the controller
     * gave them. The backend's error message is passed through in AddressFindError.
     */
    override suspend fun findAddress(
        uuid: String,
        query: String,
        system: String,
        limit: Int,
        accuracy: Int?
    ): AddressFindState {
        return withContext(coroutineContext) {
            return@withContext when (val data =
                controller.findAddresses(uuid, query, system, limit, accuracy)) {
                is AddressFindNetworkError -> AddressFindError(data.message)
                is AddressFindNetworkSuccess -> return@withContext AddressFindSuccess(
                    mapItems(
                        data.items
                    )
                )
            }
        }
    }

    /**
     * Autocompletes a free-text query with the Places SDK and returns one Address per prediction,
     * holding only a place id and text.
     */
    override suspend fun findDefaultAddresses(query: String): AddressFindState =
        withContext(coroutineContext) {

            // A fresh session token is created on every call, so each query is its own
            // autocomplete session.
            val token = AutocompleteSessionToken.newInstance()

            // Predictions are biased toward a fixed rectangular area
            val bounds = RectangularBounds.newInstance(
                com.google.android.gms.maps.model.LatLng(55.4317338855, 36.80310116),
                com.google.android.gms.maps.model.LatLng(56.02122372, 38.3136091266)
            )
            // An empty types filter puts no restriction on prediction types.
            val request =
                FindAutocompletePredictionsRequest.builder()
                    .setLocationBias(bounds)
                    .setTypesFilter(listOf())
                    .setSessionToken(token)
                    .setQuery(query)
                    .build()

            // With no client the method returns an error whose message is empty.
            if (placesClient == null) return@withContext AddressFindError(message = "")
            return@withContext suspendCoroutine<AddressFindState> { continuation ->
                placesClient?.findAutocompletePredictions(request)
                    ?.addOnSuccessListener {

                            // Only id and address text are filled, so callers need getAddressById
                            // with the place id to obtain coordinates.
                            val data = ArrayList<Address>()

                            // Passing null to getFullText returns the text without style spans,
                            // and toString turns it into a plain string.
                            it.autocompletePredictions.forEach { prediction ->

                                data.add(
                                    Address(
                                        prediction.placeId,
                                        prediction.getFullText(null).toString()
                                    )
                                )
                            }

                            // Zero predictions still resume with AddressFindSuccess holding an
                            // empty list.
                            continuation.resume(
                                AddressFindSuccess(
                                    data
                                )
                            )

                    }
                    ?.addOnFailureListener {
                        // The failure message shown to callers is the localized message, or an
                        // empty string when there is none.
                        Timber.e(it, it.message, LogsTypes.Coordinates)
                        continuation.resume(
                            AddressFindError(
                                message = it.localizedMessage ?: ""
                            )
                        )
                    }
            }
        }

    /**
     * Converts a backend address item into the domain Address.
     */
    private fun mapAddress(networkEntity: NetworkAddressItem): Address =
        networkEntity.run {
            // Arguments are positional, so their order must match the Address constructor exactly.
            // Swapping two neighbouring fields of the same type, such as latitude and longitude,
            // would still compile but assign the wrong values.
            return Address(
                id,
                address,
                country,
                countryIsoCode,
                federalDistrict,
                region,
                area,
                city,
                settlement,
                street,
                stead,
                house,
                block,
                flat,
                latitude,
                longitude,
                isFinalAddress,
                systemId,
                postCode,
                qcGeo
            )
        }

    /**
     * Overload selected by parameter type: converts a domain history entry into the network form
     * sent by addAddress, using named arguments.
     */
    private fun mapAddress(localEntity: HistoryAddressData): NetworkHistoryAddressData =
        localEntity.run {
            return NetworkHistoryAddressData(
                id = id,
                label = label,
                location = location,
                latitude = latitude,
                longitude = longitude
            )
        }

    /**
     * Public only for tests. It gives one Address per item in input order, and an empty list for
     * empty input.
     */
    @VisibleForTesting
    fun mapItems(items: List<NetworkAddressItem>): List<Address> =
        ArrayList<Address>().also { data ->
            items.forEach {
                data.add(
                    mapAddress(it)
                )
            }
        }
}
