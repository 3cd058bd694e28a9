/*
 * Declares the Retrofit endpoints for address work: geocoding by text, by id and by coordinate,
 * typeahead search, and reading or adding entries in the address history. Each call is a suspend
 * function that returns a raw Response. A non-success HTTP status therefore comes back as a value
 * for the caller to check, not as an exception. When the optional uuid header is null, Retrofit
 * leaves it off the request.
 */
package com.seldevex.dap.mobile.network.controller.address

import com.seldevex.dap.mobile.network.entity.NetworkHistoryAddressData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.address.NetworkAddress
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface IAddressRepository {
    /**
     * Uses the same path as getHistoryAddresses; only the HTTP method differs, and the body is
     * serialized by the Retrofit instance's converter.
     */
    @POST("/api/mobile/history/addresses/")
    suspend fun addAddressToHistory(
        @Header("uuid") uuid: String? = null,
        @Body historyAddress: NetworkHistoryAddressData
    ): Response<NetworkSimpleData>

    /**
     * The leading slash makes this path absolute, so any path segment in the base URL is dropped,
     * as with every endpoint here.
     */
    @GET("/api/v1/mobile/geocode-by-address")
    suspend fun getAddressByName(
        @Header("uuid") uuid: String? = null,
        @Query("address") address: String,
        @Query("limit") limit: Int,
        @Query("system") system: String,
    ): Response<NetworkAddress>

    @GET("/api/v1/mobile/geocode-by-id")
    suspend fun getAddressById(
        @Header("uuid") uuid: String? = null,
        @Query("id") id: String,
        @Query("system") system: String,
        @Query("limit") limit: Int
    ): Response<NetworkAddress>

    /**
     * Doubles are sent through toString, so 55.75 goes out as latitude=55.75 with no rounding.
     */
    @GET("/api/v1/mobile/geocode-by-coordinate")
    suspend fun getAddressByCoordinate(
        @Header("uuid") uuid: String? = null,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("limit") limit: Int,
        @Query("system") system: String
    ): Response<NetworkAddress>

    /**
     * When accuracy is null, Retrofit omits it from the query string entirely.
     */
    @GET("/api/v1/mobile/typeahead")
    suspend fun findAddresses(
        @Header("uuid") uuid: String? = null,
        @Query("address") address: String,
        @Query("system") system: String,
        @Query("limit") limit: Int,
        @Query("accuracy") accuracy: Int? = null
    ): Response<NetworkAddress>

    /**
     * The body is decoded as a JSON-style list, one NetworkHistoryAddressData per entry.
     */
    @GET("/api/mobile/history/addresses/")
    suspend fun getHistoryAddresses(@Header("uuid") uuid: String? = null): Response<List<NetworkHistoryAddressData>>

}
