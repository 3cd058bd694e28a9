/*
 * Retrofit interface for the card and executor payment endpoints: each function maps to one HTTP
 * call, and its Response wrapper carries the status code and a nullable body. The uuid header and
 * the offset and take queries default to null, and Retrofit leaves out a header or query whose
 * value is null.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment

import com.seldevex.dap.mobile.network.entity.payment.NetworkAddCardData
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardData
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentAgreementItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkPayments
import com.seldevex.dap.mobile.network.entity.payment.NetworkQuantizedPayments
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface IPaymentNetworkRepository {

    /**
     * Relative paths like this one resolve under the base URL's path, while paths beginning with a
     * slash resolve from the host root.
     */
    @POST("bank-cards/")
    suspend fun addCard(
        @Header("uuid") uuid: String? = null,
        @Body request: NetworkAddCardData
    ): Response<NetworkCardData?>


    @POST("v2/bank-cards/")
    suspend fun addCardV2(
        @Header("uuid") uuid: String? = null,
        @Body request: NetworkAddCardData
    ): Response<NetworkCardData?>

    @GET("/api/executor/payments/agree/")
    suspend fun getAgreementPayments(
        @Header("uuid") uuid: String? = null,
        @Query("offset") offset: Int? = null,
        @Query("take") take: Int? = null
    ): Response<List<NetworkPaymentAgreementItem>?>

    /**
     * page, size and sort have no defaults, so every caller must pass them.
     */
    @GET("api/v2/executor/payment-transactions/")
    suspend fun getPaymentsHistory(
        @Header("uuid") uuid: String? = null,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String
    ): Response<NetworkPayments?>

    @GET("/api/executor/payments/quant/")
    suspend fun getQuantizedPayments(
        @Header("uuid") uuid: String? = null
    ): Response<NetworkQuantizedPayments?>

}
