/*
 * Declares the profile endpoints as a Retrofit interface, from which Retrofit builds an
 * implementation at runtime out of the annotations. Most calls carry the user's uuid as a header,
 * a path segment or a query value. Suspend methods return a Response, so the caller checks the
 * status code and body itself. The three multipart upload methods instead return a Call that the
 * caller must execute or enqueue. Paths without a leading slash resolve under the base URL's path,
 * and paths starting with "/" resolve from the host root.
 */
package com.seldevex.dap.mobile.network.controller.profile

import com.seldevex.dap.mobile.network.entity.NetworkConfirmTimePeriod
import com.seldevex.dap.mobile.network.entity.NetworkPromoCode
import com.seldevex.dap.mobile.network.entity.NetworkSelfEmployedData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkUserSelfStatusData
import com.seldevex.dap.mobile.network.entity.payment.NetworkPerformerRegistrationData
import com.seldevex.dap.mobile.network.entity.payment.NetworkUserCreditData
import com.seldevex.dap.mobile.network.entity.profile.NetworkClient
import com.seldevex.dap.mobile.network.entity.profile.NetworkDocumentDescriptionData
import com.seldevex.dap.mobile.network.entity.profile.NetworkDocumentFieldsData
import com.seldevex.dap.mobile.network.entity.profile.NetworkExecutor
import com.seldevex.dap.mobile.network.entity.profile.NetworkExecutorStatus
import com.seldevex.dap.mobile.network.entity.profile.NetworkPassportData
import com.seldevex.dap.mobile.network.entity.profile.NetworkReferrals
import com.seldevex.dap.mobile.network.entity.profile.NetworkEltebexToken
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserAddressData
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserDocumentNumber
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserEditData
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserLink
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserOfferStatus
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserPaymentsStatus

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface IProfileNetworkRepository {

    @PUT("api/activate/agreement")
    suspend fun activateAgreement(@Header("uuid") uuid: String? = null): Response<NetworkSimpleData>

    /**
     * A Kotlin call written as activateAgreement() resolves to this overload, because it needs no
     * default arguments, and it never sends a uuid header.
     */
    @PUT("api/activate/agreement")
    suspend fun activateAgreement(): Response<NetworkSimpleData>

    /**
     * The edited profile goes in the PUT body, serialized by whichever converter the Retrofit
     * instance was built with.
     */
    @PUT("api/executor/v2/info/")
    suspend fun changeProfile(
        @Header("uuid") uuid: String? = null,
        @Body data: NetworkUserEditData
    ): Response<NetworkSimpleData>

    @GET("api/executor/mobile/passport/{uuid}/")
    suspend fun getPassportData(@Path("uuid") token: String? = null): Response<NetworkPassportData>

    @GET("api/executor/check-fns-self-employment")
    suspend fun getUserSelfStatus(@Header("uuid") uuid: String? = null): Response<NetworkUserSelfStatusData>

    @GET("api/document/signature")
    suspend fun getOffertaStatus(@Header("uuid") uuid: String? = null): Response<NetworkUserOfferStatus>

    @GET("api/executor/has-successful-payment")
    suspend fun getPaymentsStatus(@Header("uuid") uuid: String? = null):
            Response<NetworkUserPaymentsStatus>

    /**
     * Adds a fixed Content-Type header on top of the optional uuid header.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/registration/self-employed/")
    suspend fun setSelfEmployed(
        @Header("uuid") uuid: String? = null,
        @Body data: NetworkSelfEmployedData
    ): Response<NetworkSimpleData>

    @Multipart
    @POST("api/upload/{uuid}/avatar")
    fun uploadAvatar(
        @Path("uuid") uuid: String? = null,
        @Part file: MultipartBody.Part
    ): Call<NetworkUserLink>

    /**
     * Because of the leading slash, this resolves from the host root and ignores any path in the
     * base URL.
     */
    @DELETE("/api/upload/avatar/{uuid}")
    suspend fun deleteAvatar(@Path("uuid") uuid: String? = null): Response<NetworkSimpleData>

    @PUT("api/executor/address/")
    suspend fun updateAddressByUser(
        @Query("uuid") uuid: String?,
        @Body executorAddressRequest: NetworkUserAddressData
    ): Response<NetworkSimpleData>

    @GET("api/v2/referral/info")
    suspend fun getUserPromoCodeInfo(@Header("uuid") uuid: String? = null):
            Response<NetworkPromoCode>

    @GET("api/v2/referral/own-link")
    suspend fun getUserPromoCode(@Header("uuid") uuid: String? = null): Response<NetworkPromoCode>

    @GET("api/v2/referral/list")
    suspend fun getUserReferrals(@Header("uuid") uuid: String? = null): Response<NetworkReferrals>

    /**
     * Both token and body are non-null, so the registration request always names a path segment.
     */
    @PUT("api/registration/executor/{token}")
    suspend fun registerPerformer(
        @Path("token") token: String,
        @Body data: NetworkPerformerRegistrationData
    ): Response<NetworkSimpleData>

    @Multipart
    @POST("api/upload/{token}/check")
    fun uploadPerformerCheck(
        @Path("token") token: String,
        @Part file: MultipartBody.Part
    ): Call<NetworkSimpleData>

    @GET("/api/v2/client/combined/{uuid}")
    suspend fun getClientProfile(@Path("uuid") uuid: String): Response<NetworkClient>

    /**
     * The flags are written as query text, so includeMessages=true with isFiscalNotification=false
     * gives ?includeMessages=true&isFiscalNotification=false.
     */
    @GET("/api/v2/executor/combined/{uuid}")
    suspend fun getExecutorProfile(
        @Path("uuid") uuid: String,
        @Query("includeMessages") includeMessages: Boolean,
        @Query("isFiscalNotification") isFiscalNotification: Boolean
    ): Response<NetworkExecutor>

    /**
     * Posts the new registration status as the body and carries no uuid header.
     */
    @POST("api/executor/registrationStatus")
    suspend fun updateExecutorStatus(@Body data: NetworkExecutorStatus):
            Response<NetworkSimpleData>

    /**
     * Sends a POST with no body and no uuid.
     */
    @POST("api/executor/firstTimeShowTasks/")
    suspend fun showTasksFirstTime(): Response<NetworkSimpleData>

    /**
     * Either argument may be null, and Retrofit then drops that header or query parameter
     * independently of the other.
     */
    @GET("/api/eltebex/token")
    suspend fun getEltebexToken(@Header("uuid") uuid: String? = null, @Query("userRole") userRole: String? = null):
            Response<NetworkEltebexToken>

    /**
     * The id fills the path while the number travels in the body, and the same body type is reused
     * by getDocumentNumberWithValidation.
     */
    @POST("/api/executor/documents/{id}/documentNumber")
    suspend fun addDocumentNumber(
        @Header("uuid") uuid: String? = null,
        @Path("id") id: Int,
        @Body documentNumber: NetworkUserDocumentNumber
    )
            : Response<NetworkSimpleData>

    @GET("/api/executor/documents/{documentId}")
    suspend fun getDocumentFields(@Header("uuid") uuid: String? = null, @Path("documentId") documentId: Int):
            Response<NetworkDocumentFieldsData>

    @GET("/api/executor/documents/{templateId}/description")
    suspend fun getDocument(@Path("templateId") templateId: Int):
            Response<NetworkDocumentDescriptionData>

    @PUT("/api/executor/documents/executor/archive/{id}")
    suspend fun archiveDocument(@Header("uuid") uuid: String? = null, @Path("id") id: Int):
            Response<NetworkSimpleData>

    /**
     * Returns a Call like the other uploads, so the request only runs once the caller executes or
     * enqueues it.
     */
    @Multipart
    @POST("/api/executor/documents/{templateId}/images/")
    fun uploadDocumentPhoto(
        @Header("uuid") uuid: String? = null,
        @Path("templateId") templateId: Int,
        @Part file: MultipartBody.Part
    ): Call<NetworkSimpleData>

    @POST("/api/executor/documents/{templateId}/documentNumberWithValidation")
    suspend fun getDocumentNumberWithValidation(
        @Header("uuid") uuid: String? = null,
        @Path("templateId") templateId: Int,
        @Body documentNumber: NetworkUserDocumentNumber
    ): Response<NetworkSimpleData>

    /**
     * activityId is a non-null Int, so it always appears in the query.
     */
    @POST("/api/executor/send-message-vacancy-overbooking")
    suspend fun sendMessageVacancyOverbooking(
        @Header("uuid") uuid: String?,
        @Query("activityId") activityId: Int
    ): Response<NetworkSimpleData>

    @GET("/api/mobile/confirm-time-refresh")
    suspend fun getConfirmTimePeriod(@Header("uuid") uuid: String? = null): Response<NetworkConfirmTimePeriod>

    /**
     * Both ids go in the query string, so executorId 5 and vacancyId 12 give
     * ?executorId=5&vacancyId=12.
     */
    @POST("/api/executor/overbooking")
    suspend fun sendOverbooking(
        @Query("executorId") executorId: Int,
        @Query("vacancyId") vacancyId: Int
    ): Response<NetworkSimpleData>

    /**
     * The uuid is a path segment, so a non-null value is required even though the default is null.
     */
    @GET("/api/admin/executor/info/{uuid}")
    suspend fun getCreditCard(@Path("uuid") uuid: String? = null): Response<NetworkUserCreditData>


    companion object {
        // Annotation arguments must be compile-time constants, and a const val like this one
        // qualifies. Its text matches the literal written on setSelfEmployed.
        private const val DEFAULT_HEADER = "Content-Type: application/json"
    }

}
