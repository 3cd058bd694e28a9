/*
 * Retrofit interface for transfer endpoints and payment transaction searches. The transfer calls
 * carry the caller's uuid as a header and return a status, a list of requests or a transfer id.
 * The three search calls filter by entity id, entity type and type, and each fills a projection
 * query from a fixed default. All three searches share the NetworkPaymentHistory result type.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment

import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentHistory
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferId
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferRequests
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferStatus
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferTransactions
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IPaymentSdrNetworkRepository {

    companion object {
        private const val DEFAULT_HEADER = "Content-Type: application/json"
    }

    @GET("/v1/payments/transfer/status")
    suspend fun checkTransfer(
        @Header("uuid") uuid: String? = null
    ): Response<NetworkTransferStatus?>

    @Headers(DEFAULT_HEADER)
    @GET("/payment-transactions/search/by-entity-type-and-entity-id-and-type/")
    suspend fun getPaymentsHistory(
        @Query("entityId") entityId: Int,
        @Query("entityType") entityType: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String,
        @Query("type") type: String,
        @Query("projection") projection: String = "PaymentTransactionHistory"
    ): Response<NetworkPaymentHistory?>

    /**
     * Overloads the call above without page and size, and its parameter types differ, so a call
     * passing two Ints after entityType picks the paged form. executorWithdrawable defaults to
     * false, so it is sent as false unless the caller sets it.
     */
    @Headers(DEFAULT_HEADER)
    @GET("/payment-transactions/search/by-entity-type-and-entity-id-and-type-and-executor-withdrawable/")
    suspend fun getPaymentsHistory(
        @Query("entityId") entityId: Int,
        @Query("entityType") entityType: String,
        @Query("sort") sort: String,
        @Query("type") type: String,
        @Query("projection") projection: String = "PaymentTransactionWithCreditCard",
        @Query("executorWithdrawable") executorWithdrawable: Boolean = false
    ): Response<NetworkPaymentHistory?>

    /**
     * Takes the same arguments as the paged getPaymentsHistory but targets a different path and
     * adds paymentExternalStatus, which is sent as COMPLETED by default.
     */
    @Headers(DEFAULT_HEADER)
    @GET("/payment-transactions/search/by-entity-type-and-entity-id-and-type-and-payment-external-status")
    suspend fun loadTransferHistory(
        @Query("entityId") entityId: Int,
        @Query("entityType") entityType: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String,
        @Query("type") type: String,
        @Query("projection") projection: String = "PaymentTransactionHistory",
        @Query("paymentExternalStatus") paymentExternalStatus: String = "COMPLETED",
    ): Response<NetworkPaymentHistory?>

    @GET("/v1/payments/transfer/requests")
    suspend fun loadTransferRequests(
        @Header("uuid") uuid: String? = null,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<NetworkTransferRequests?>


    @POST("/v1/payments/transfer/async")
    suspend fun sendTransfer(
        @Header("uuid") uuid: String? = null,
        @Body request: NetworkTransferTransactions
    ): Response<NetworkTransferId?>

}
