/*
 * Retrofit service interface describing the HTTP endpoints behind the card and transfer
 * operations. Retrofit generates its implementation. Each suspend method sends one request with a
 * JSON content type header and returns the raw Response. HTTP error statuses therefore arrive as a
 * Response rather than as an exception, while transport failures still throw.
 */
package com.seldevex.dap.mobile.network.controller.payments.card

import com.seldevex.dap.mobile.network.controller.payments.card.entity.NetworkCardsData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardItemWithSms
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferMoney
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferMoneyWithSms
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferTransactions

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ICardNetworkRepository {

    /**
     * A path without a leading slash, like this one, is resolved under the base URL's path. A path
     * that starts with a slash replaces the base path from the host root.
     */
    @Headers(DEFAULT_HEADER)
    @POST("v2/credit-card/")
    suspend fun addCard(@Body request: NetworkCardItem): Response<NetworkSimpleData>

    @Headers(DEFAULT_HEADER)
    @POST("/credit-card/")
    suspend fun addCardWithSms(@Body request: NetworkCardItemWithSms): Response<NetworkSimpleData>

    @Headers(DEFAULT_HEADER)
    @POST("v3/credit-card/")
    suspend fun addCardV3(@Body request: NetworkCardItem): Response<NetworkSimpleData>

    @Headers(DEFAULT_HEADER)
    @POST("v4/credit-card/")
    suspend fun addCardV4(@Body request: NetworkCardItem): Response<NetworkSimpleData>

    /**
     * Although it is named delete, this sends a PUT with the card item body, and cardId fills the
     * id segment, so cardId 7 targets v2/credit-card/7.
     */
    @Headers(DEFAULT_HEADER)
    @PUT("v2/credit-card/{id}")
    suspend fun deleteCard(
        @Path("id") cardId: Int,
        @Body request: NetworkCardItem
    ): Response<NetworkSimpleData>

    @Headers(DEFAULT_HEADER)
    @PUT("/credit-card/{id}")
    suspend fun deleteCardWithSms(
        @Path("id") cardId: Int,
        @Body request: NetworkCardItemWithSms
    ): Response<NetworkSimpleData>

    @Headers(DEFAULT_HEADER)
    @HTTP(method = "DELETE", hasBody = true, path = "v2/credit-card/{id}")
    suspend fun deleteCardV2(
        @Path("id") cardId: Int,
        @Body request: NetworkCardItem
    ): Response<NetworkSimpleData>
    @Headers(DEFAULT_HEADER)
    @HTTP(method = "DELETE", path = "v3/credit-card/{id}")
    suspend fun deleteCardV3(@Path("id") cardId: Int): Response<NetworkSimpleData>

    /**
     * The query parameter is appended to the URL, so executorId 42 requests
     * /credit-cards/search/by-executor-id?executorId=42.
     */
    @Headers(DEFAULT_HEADER)
    @GET("/credit-cards/search/by-executor-id")
    suspend fun getCards(@Query("executorId") executorId: Int): Response<NetworkCardsData>

    @Headers(DEFAULT_HEADER)
    @POST("v2/payment-transactions/transfer")
    suspend fun transferMoney(@Body request: NetworkTransferMoney): Response<NetworkSimpleData>

    @Headers(DEFAULT_HEADER)
    @POST("/payment-transactions/transfer")
    suspend fun transferMoneyWithSms(@Body request: NetworkTransferMoneyWithSms): Response<NetworkSimpleData>

    @Headers(DEFAULT_HEADER)
    @POST("v3/payment-transactions/transfer")
    suspend fun transferTransactions(@Body request: NetworkTransferTransactions): Response<NetworkSimpleData>

    companion object {
        // This must be a compile-time constant because it is used as an annotation argument.
        private const val DEFAULT_HEADER = "Content-Type: application/json"
    }
}
