/*
 * Retrofit declarations for the sign-in and registration endpoints. Each method returns a Response
 * wrapper, so a non-2xx status arrives as a value for the caller to inspect instead of as an
 * exception, while network and conversion failures still throw. Every method sends the same JSON
 * Content-Type header, taken from the companion constant.
 */
package com.seldevex.dap.mobile.network.controller.login

import com.seldevex.dap.mobile.network.entity.NetworkDirectorCodeData
import com.seldevex.dap.mobile.network.entity.NetworkDirectorRegisterData
import com.seldevex.dap.mobile.network.entity.NetworkLeadRegisterData
import com.seldevex.dap.mobile.network.entity.NetworkLeadRegisterId
import com.seldevex.dap.mobile.network.entity.NetworkLoginData
import com.seldevex.dap.mobile.network.entity.NetworkPhoneCodeData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkSmsSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkUserActivationData
import com.seldevex.dap.mobile.network.entity.NetworkUserData
import com.seldevex.dap.mobile.network.entity.NetworkUserRegistrationData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ILoginRepository {

    /**
     * A null email makes Retrofit leave out the query parameter entirely.
     */
    @Headers(DEFAULT_HEADER)
    @GET("api/mobile/email/existence/")
    suspend fun checkEmail(
        @Query("email") email: String?
    ): Response<NetworkSimpleData>

    /**
     * The device uuid goes in a custom header; a null value leaves the header out.
     */
    @Headers(DEFAULT_HEADER)
    @PUT("api/mobile/login")
    suspend fun confirmLogin(
        @Header("galvenorDeviceId") deviceUuid: String?,
        @Body phoneCodeData: NetworkPhoneCodeData?
    ): Response<NetworkUserData>

    @Headers(DEFAULT_HEADER)
    @PUT("api/v2/mobile/phone")
    suspend fun login(
        @Body request: NetworkLoginData?
    ): Response<NetworkSmsSimpleData>

    /**
     * loginV3 targets the v4 path, while login targets v2; both take the same body and response
     * types.
     */
    @Headers(DEFAULT_HEADER)
    @PUT("api/v4/mobile/phone")
    suspend fun loginV3(
        @Body request: NetworkLoginData?
    ): Response<NetworkSmsSimpleData>

    /**
     * A uuid left at its default of null sends no uuid header.
     */
    @Headers(DEFAULT_HEADER)
    @POST("api/mobile/director/add")
    suspend fun registerDirector(
        @Header("uuid") uuid: String? = null,
        @Body data: NetworkDirectorRegisterData?
    ): Response<NetworkSimpleData>

    /**
     * The leading slash resolves this path from the host root, while the slash-less paths here are
     * appended to the base URL's path.
     */
    @Headers(DEFAULT_HEADER)
    @POST("/api/mobile/leads")
    suspend fun registerLead(
        @Header("uuid") uuid: String? = null,
        @Body data: NetworkLeadRegisterData?
    ): Response<NetworkLeadRegisterId>

    @Headers(DEFAULT_HEADER)
    @PUT("api/registration/user")
    suspend fun registerUser(
        @Body data: NetworkUserRegistrationData?
    ): Response<NetworkUserActivationData>

    /**
     * Retrofit rejects a null path value with an exception before any request is sent.
     */
    @Headers(DEFAULT_HEADER)
    @GET("api/activate/send/email/{token}")
    suspend fun sendEmailAgain(
        @Path("token")  token: String?
    ): Response<NetworkSimpleData>

    @Headers(DEFAULT_HEADER)
    @POST("api/mobile/director/verify_code")
    suspend fun verifyDirectorCode(
        @Body data: NetworkDirectorCodeData?
    ): Response<NetworkSimpleData>

    companion object {
        // Must stay a compile-time const so that the @Headers annotations can use it.
        private const val DEFAULT_HEADER = "Content-Type: application/json"
    }
}
