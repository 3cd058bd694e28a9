/*
 * Retrofit service for the passport endpoints. Passport data goes out as the request body through
 * a suspend function that returns the raw Response. Photos and the signature are sent as multipart
 * parts through Call objects that the caller must execute. Every endpoint decodes the server reply
 * as NetworkSimpleData.
 */
package com.seldevex.dap.mobile.network.controller.passport

import com.seldevex.dap.mobile.network.entity.NetworkPassportData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import java.util.ArrayList
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface IPassportNetworkRepository {

    /**
     * A null uuid leaves the header out of the request, because Retrofit skips null header values;
     * the default lets callers omit it.
     */
    @POST("/api/v2/registration/passport")
    suspend fun uploadPassportData(@Header("uuid") uuid: String? = null, @Body data: NetworkPassportData): Response<NetworkSimpleData>

    @Multipart
    @POST("api/upload/{token}/fotos")
    fun uploadPhotos(@Path("token") token: String, @Query("fileTypes") fileTypes: Array<String>, @Part files: ArrayList<MultipartBody.Part>): Call<NetworkSimpleData>

    @Multipart
    @POST("api/upload/{token}/signature")
    fun uploadSignature(@Path("token") token: String, @Part file: MultipartBody.Part): Call<NetworkSimpleData>
}
