package com.seldevex.dap.mobile.network.controller.settings

import retrofit2.Response
import retrofit2.http.GET

interface ISettingsNetworkRepository {

    // Only the response's Date header is of interest
    @GET("https://google.com/")
    suspend fun getCurrentTime(): Response<String>

}
