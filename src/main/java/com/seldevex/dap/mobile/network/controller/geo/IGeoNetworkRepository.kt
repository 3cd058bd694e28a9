package com.seldevex.dap.mobile.network.controller.geo

import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.geo.NetworkGeoData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Сервис */
interface IGeoNetworkRepository {

    /** Обнолвление геолокации */
    @POST("/api/v1/user-device/info")
    suspend fun updateGeoEnabled(
        @Header("uuid") uuid: String? = null,
        @Header("appVersion") appVersion: String?,
        @Body data: NetworkGeoData?,
    ): Response<NetworkSimpleData>
}
