/*
 * Wraps payment and transfer requests from two repositories into result entities, so callers get a
 * Success or Error value rather than a raw Retrofit response. Nearly every method turns an empty
 * uuid into null and calls a repository. A successful response becomes a Success entity with its
 * body, or a default when the body is null. A failed response passes its error-body text and HTTP
 * code through the error factory into an Error entity, and thrown failures are logged and mapped
 * the same way. The card methods share the lambda-taking addCard, and the entity-keyed history
 * methods share networkRequest.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment

import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsAgreementNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsAgreementNetworkError
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsAgreementNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsCardNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsCardNetworkError
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsCardNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsHistoryNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsHistoryNetworkError
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsHistoryNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsQuantizedNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsQuantizedNetworkError
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsQuantizedNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferRequestsNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferStatusNetworkEntity
import com.seldevex.dap.mobile.network.entity.payment.NetworkAddCardData
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardData
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentHistory
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferStatus
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferTransactions
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory

import retrofit2.Response

import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no mutable state: repository serves history, cards, agreement and quantized payments,
 * while sdrRepository serves transfers and the entityId/entityType history queries.
 */
class PaymentInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IPaymentNetworkRepository,
    private val sdrRepository: IPaymentSdrNetworkRepository,
) : IPaymentInteractor {

    override suspend fun getHistoryPayments(
        uuid: String,
        page: Int,
        size: Int,
        sort: String
    ): PaymentsHistoryNetworkEntity {
        try {
            // An empty uuid reaches the repository as null, never as an empty string; the same
            // mapping is repeated in the other uuid-taking methods.
            val uuidValue = if (uuid.isEmpty()) null else uuid

            val response = repository.getPaymentsHistory(uuidValue, page, size, sort)
            return if (response.isSuccessful) {
                // A missing body or a missing paymentTransactions both give an empty list, so
                // success never carries null.
                val result = response.body()?.paymentTransactions?.toList() ?: emptyList()
                PaymentsHistoryNetworkSuccess(result)
            } else {
                val errorBody = response.errorBody()
                // The error body is read once as a string; a missing body gives an empty message,
                // leaving the factory to rely on response.code().
                val errorMessage = errorBody?.string() ?: ""
                val error = errorFactory.getNetworkError(errorMessage, response.code())
                PaymentsHistoryNetworkError(
                    error.type,
                    error.errorMessage
                )
            }
        } catch (t: Throwable) {
            // Catches Throwable, so connection, parsing and any other failure thrown while
            // building or sending the request ends as an error entity instead of propagating.
            Timber.e(t)
            val error = errorFactory.getNetworkError(t)
            return PaymentsHistoryNetworkError(
                error.type,
                error.errorMessage
            )
        }
    }

    override suspend fun addCard(uuid: String, request: NetworkAddCardData): PaymentsCardNetworkEntity {
        // Doing the uuid mapping inside the lambda puts it inside the shared addCard's try block,
        // and the same holds for addCardV2.
        return addCard {
            val uuidValue = if (uuid.isEmpty()) null else uuid
            repository.addCard(uuidValue, request)
        }
    }

    override suspend fun addCardV2(uuid: String, request: NetworkAddCardData): PaymentsCardNetworkEntity {
        return addCard {
            val uuidValue = if (uuid.isEmpty()) null else uuid
            repository.addCardV2(uuidValue, request)
        }
    }

    /**
     * Invokes the given call and maps its result. A null success body becomes an empty
     * NetworkCardData(), and both failure paths produce an error carrying only the factory's
     * message, with no type.
     */
    suspend fun addCard(
        networkCall: suspend () -> Response<NetworkCardData?>
    ): PaymentsCardNetworkEntity {
        return try {
            val response = networkCall()
            if (response.isSuccessful) {
                PaymentsCardNetworkSuccess(
                    response.body() ?: NetworkCardData()
                )
            } else {
                val errorBody = response.errorBody()
                val errorMessage = errorBody?.string() ?: ""
                val error = errorFactory.getNetworkError(
                    errorMessage,
                    response.code()
                )
                PaymentsCardNetworkError(error.errorMessage)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            PaymentsCardNetworkError(error.errorMessage)
        }
    }

    override suspend fun getAgreementPayments(
        uuid: String,
        offset: Int,
        take: Int,
    ): PaymentsAgreementNetworkEntity {
        return try {
            val uuidValue = if (uuid.isEmpty()) null else uuid
            // Pages by offset and take, unlike the page/size methods elsewhere in this class.
            val response = repository.getAgreementPayments(uuidValue, offset, take)
            if (response.isSuccessful) {
                // A null success body becomes an empty list.
                PaymentsAgreementNetworkSuccess(
                    response.body() ?: listOf()
                )
            } else {
                val errorBody = response.errorBody()
                val errorMessage = errorBody?.string() ?: ""
                val error = errorFactory.getNetworkError(errorMessage, response.code())
                // The type is passed by name and the message positionally, which Kotlin accepts
                // here because the named argument stays in its own position.
                PaymentsAgreementNetworkError(
                    type = error.type,
                    error.errorMessage
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            PaymentsAgreementNetworkError(
                type = error.type,
                error.errorMessage
            )
        }
    }

    override suspend fun getQuantizedPayments(uuid: String): PaymentsQuantizedNetworkEntity {
        return try {
            val uuidValue = if (uuid.isEmpty()) null else uuid

            val response = repository.getQuantizedPayments(uuidValue)
            if (response.isSuccessful) {
                // Same defaulting as the uuid history call: null body or null paymentTransactions
                // give an empty list.
                val result = response.body()?.paymentTransactions?.toList() ?: emptyList()
                PaymentsQuantizedNetworkSuccess(result)
            } else {
                val errorBody = response.errorBody()
                val errorMessage = errorBody?.string() ?: ""
                val error = errorFactory.getNetworkError(errorMessage, response.code())
                // Quantized errors keep only the factory's message; the error type is dropped.
                PaymentsQuantizedNetworkError(error.errorMessage)
            }
        } catch (t: Throwable) {
            Timber.e(t)
            val error = errorFactory.getNetworkError(t)
            return PaymentsQuantizedNetworkError(error.errorMessage)
        }
    }

    override suspend fun loadTransferRequests(
        uuid: String,
        page: Int,
        size: Int
    ): TransferRequestsNetworkEntity {
        try {
            val uuidValue = if (uuid.isEmpty()) null else uuid

            // Transfer calls go to sdrRepository, not repository.
            val response = sdrRepository.loadTransferRequests(uuidValue, page, size)
            return if (response.isSuccessful) {
                // A null body or null content gives an empty list of transfer requests.
                val content = response.body()?.content ?: emptyList()
                TransferRequestsNetworkEntity.TransferRequestsSuccess(content)
            } else {
                val errorBody = response.errorBody()
                val errorMessage = errorBody?.string() ?: ""
                val error = errorFactory.getNetworkError(errorMessage, response.code())
                TransferRequestsNetworkEntity.TransferRequestsError(
                    error.type,
                    error.errorMessage
                )
            }
        } catch (t: Throwable) {
            Timber.e(t)
            val error = errorFactory.getNetworkError(t)
            return TransferRequestsNetworkEntity.TransferRequestsError(
                error.type,
                error.errorMessage
            )
        }
    }

    override suspend fun sendTransfer(uuid: String, request: NetworkTransferTransactions): TransferNetworkEntity {
        try {
            val uuidValue = if (uuid.isEmpty()) null else uuid

            val response = sdrRepository.sendTransfer(uuidValue, request)
            return if (response.isSuccessful) {
                // Success carries no data; the response body is never read.
                TransferNetworkEntity.TransferSuccess
            } else {
                val errorBody = response.errorBody()
                val errorMessage = errorBody?.string() ?: ""
                val error = errorFactory.getNetworkError(errorMessage, response.code())
                // Only the message survives, as with the card and quantized errors.
                TransferNetworkEntity.TransferError(error.errorMessage)
            }
        } catch (t: Throwable) {
            Timber.e(t)
            val error = errorFactory.getNetworkError(t)
            return TransferNetworkEntity.TransferError(error.errorMessage)
        }
    }

    override suspend fun checkTransfer(uuid: String): TransferStatusNetworkEntity {
        return try {
            val uuidValue = if (uuid.isEmpty()) null else uuid

            val response = sdrRepository.checkTransfer(uuidValue)
            if (response.isSuccessful) {
                // A null body on success is replaced by a default NetworkTransferStatus(), so
                // callers always receive a status object.
                val result = response.body() ?: NetworkTransferStatus()
                TransferStatusNetworkEntity.TransferStatusSuccess(result)
            } else {
                // On a failed response the error body is not read and the factory is not
                // consulted; every failure, including thrown ones below, collapses to the same
                // TransferStatusError object.
                TransferStatusNetworkEntity.TransferStatusError
            }
        } catch (t: Throwable) {
            Timber.e(t)
            TransferStatusNetworkEntity.TransferStatusError
        }
    }

    override suspend fun loadTransferHistory(
        entityId: Int,
        entityType: String,
        page: Int,
        size: Int,
        sort: String,
        type: String
    ): PaymentsHistoryNetworkEntity {
        // Takes no uuid; the entity is addressed by entityId and entityType, and all arguments are
        // forwarded unchanged inside the lambda.
        return networkRequest(
            networkCall = {
                sdrRepository.loadTransferHistory(
                    entityId,
                    entityType,
                    page,
                    size,
                    sort,
                    type
                )
            }
        )
    }

    /**
     * Overload of the uuid-based getHistoryPayments; choosing the entityId form routes the call to
     * sdrRepository through networkRequest.
     */
    override suspend fun getHistoryPayments(
        entityId: Int,
        entityType: String,
        page: Int,
        size: Int,
        sort: String,
        type: String
    ): PaymentsHistoryNetworkEntity {
        return networkRequest(
            networkCall = {
                sdrRepository.getPaymentsHistory(
                    entityId,
                    entityType,
                    page,
                    size,
                    sort,
                    type
                )
            }
        )
    }

    /**
     * Same as the paged overload but without page and size, so the repository picks the result
     * window.
     */
    override suspend fun getHistoryPayments(
        entityId: Int,
        entityType: String,
        sort: String,
        type: String
    ): PaymentsHistoryNetworkEntity {
        return networkRequest(
            networkCall = {
                sdrRepository.getPaymentsHistory(
                    entityId,
                    entityType,
                    sort,
                    type
                )
            }
        )
    }

    /**
     * Shared mapping for entity-keyed history: the call runs inside the try, and transactions are
     * read from body.embedded.paymentTransactions, with any null link in that chain giving an
     * empty list.
     */
    private suspend fun networkRequest(networkCall: suspend () -> Response<NetworkPaymentHistory?>): PaymentsHistoryNetworkEntity {
        return try {
            val response = networkCall.invoke()
            if (response.isSuccessful) {
                val result = response.body()?.embedded?.paymentTransactions?.toList() ?: emptyList()
                PaymentsHistoryNetworkSuccess(result)
            } else {
                val errorBody = response.errorBody()
                val errorMessage = errorBody?.string() ?: ""
                val error = errorFactory.getNetworkError(errorMessage, response.code())

                // The error keeps both the factory's type and its message.
                PaymentsHistoryNetworkError(
                    type = error.type,
                    error.errorMessage
                )
            }
        } catch (cancellation: CancellationException) {
            // CancellationException is a Throwable, so without this earlier clause the catch below
            // would turn coroutine cancellation into an error result; this clause must stay ahead
            // of the Throwable clause.
            throw cancellation
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            // Any other failure is logged, then mapped by the factory from the throwable alone,
            // since no HTTP code exists.
            val error = errorFactory.getNetworkError(throwable)
            return PaymentsHistoryNetworkError(
                type = error.type,
                error.errorMessage
            )
        }
    }
}
