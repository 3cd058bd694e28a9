/*
 * Wraps card and money-transfer calls on the injected repository and turns each outcome into a
 * result object instead of letting exceptions escape to the caller. Each public method hands a
 * suspend lambda to one of three private helpers, or inlines the same steps in the case of
 * deleteCardWithSms and getCards. The helper runs the call and maps a 2xx Response to a success
 * object. Otherwise it passes the error body text and HTTP code to the error factory, and a caught
 * exception is passed to the factory as well. Card results keep only the factory's error message,
 * while transfer results also keep its type and available values.
 */
package com.seldevex.dap.mobile.network.controller.payments.card

import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardAddNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardAddNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardAddNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardDeleteNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardDeleteNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardDeleteNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.entity.TransferMoneyNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.card.entity.TransferMoneyNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.TransferMoneyNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardItemWithSms
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferMoney
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferMoneyWithSms
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferTransactions
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory

import retrofit2.Response

import timber.log.Timber
import javax.inject.Inject

/**
 * Both dependencies are injected and the class holds no other state, so calls do not affect one
 * another.
 */
class CardInteractor @Inject constructor(private val errorFactory: INetworkErrorFactory, private val repository: ICardNetworkRepository) : ICardInteractor {

    /**
     * The four add variants differ only in which repository endpoint the lambda calls, and they
     * share the mapping in the private addCard below.
     */
    override suspend fun addCard(request: NetworkCardItem): CardAddNetworkEntity {
        return addCard { repository.addCard(request) }
    }

    override suspend fun addCardV3(request: NetworkCardItem): CardAddNetworkEntity {
        return addCard { repository.addCardV3(request) }
    }

    override suspend fun addCardV4(request: NetworkCardItem): CardAddNetworkEntity {
        return addCard { repository.addCardV4(request) }
    }

    override suspend fun addCardWithSms(request: NetworkCardItemWithSms): CardAddNetworkEntity {
        return addCard { repository.addCardWithSms(request) }
    }

    /**
     * The lambda is invoked inside the try, so a failure while sending the request or parsing the
     * response is caught here too. The response body is never read on success, so a success result
     * carries no data.
     */
    private suspend fun addCard(networkCall: suspend () -> Response<NetworkSimpleData>): CardAddNetworkEntity {
        return try {
            val response = networkCall()
            // Retrofit reports isSuccessful for codes 200 to 299, so a 204 is a success while a
            // 302 or 404 goes to the error branch.
            if (response.isSuccessful) {
                CardAddNetworkSuccess
            } else {
                // A missing error body becomes the empty string, so a 400 with no body reaches the
                // factory as ("", 400) and the factory always gets a non-null string.
                val error =
                        errorFactory.getNetworkError(response.errorBody()?.string() ?: "", response.code())
                CardAddNetworkError(error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            CardAddNetworkError(error.errorMessage)
        }
    }

    /**
     * Every delete variant goes through networkDeleteCardRequest. V3 sends only the card id, with
     * no request body.
     */
    override suspend fun deleteCard(cardId: Int, request: NetworkCardItem): CardDeleteNetworkEntity {
        return networkDeleteCardRequest {
            repository.deleteCard(cardId, request)
        }
    }

    override suspend fun deleteCardV2(cardId: Int, request: NetworkCardItem): CardDeleteNetworkEntity {
        return networkDeleteCardRequest {
            repository.deleteCardV2(cardId, request)
        }
    }

    override suspend fun deleteCardV3(cardId: Int): CardDeleteNetworkEntity {
        return networkDeleteCardRequest {
            repository.deleteCardV3(cardId)
        }
    }

    /**
     * Repeats the steps of networkDeleteCardRequest inline, but it catches Exception where that
     * helper catches Throwable.
     */
    override suspend fun deleteCardWithSms(
        cardId: Int,
        request: NetworkCardItemWithSms
    ): CardDeleteNetworkEntity {
        return try {
            val repositoryRequest = repository.deleteCardWithSms(cardId, request)
            if (repositoryRequest.isSuccessful) {
                CardDeleteNetworkSuccess
            } else {
                val error = errorFactory.getNetworkError(
                    networkErrorString = repositoryRequest.errorBody()?.string() ?: "",
                    code = repositoryRequest.code()
                )
                CardDeleteNetworkError(error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            CardDeleteNetworkError(error.errorMessage)
        }
    }

    /**
     * Catching Throwable means an Error thrown by the call is also turned into a
     * CardDeleteNetworkError instead of propagating.
     */
    private suspend fun networkDeleteCardRequest(networkCall: suspend () -> Response<NetworkSimpleData>): CardDeleteNetworkEntity {
        return try {
            val repositoryRequest = networkCall()
            if (repositoryRequest.isSuccessful) {
                CardDeleteNetworkSuccess
            } else {
                val error = errorFactory.getNetworkError(
                    networkErrorString = repositoryRequest.errorBody()?.string() ?: "",
                    code = repositoryRequest.code()
                )
                CardDeleteNetworkError(error.errorMessage)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            CardDeleteNetworkError(error.errorMessage)
        }
    }

    /**
     * The success list comes from the body's embedded creditCards, and the error handling matches
     * the other helpers.
     */
    override suspend fun getCards(executorId: Int): CardsNetworkEntity {
        return try {
            val repositoryRequest = repository.getCards(executorId)
            if (repositoryRequest.isSuccessful) {
                // A null body, embedded object or creditCards list all give an empty list. A 2xx
                // reply without cards therefore looks the same as an account that has no cards.
                val creditCards = repositoryRequest.body()?.embedded?.creditCards ?: emptyList()
                CardsNetworkSuccess(creditCards)
            } else {
                val error = errorFactory.getNetworkError(
                    networkErrorString = repositoryRequest.errorBody()?.string() ?: "",
                    code = repositoryRequest.code()
                )
                CardsNetworkError(error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            CardsNetworkError(error.errorMessage)
        }
    }

    /**
     * All three transfer calls share networkTransferRequest, so they fail in the same way.
     */
    override suspend fun transferMoney(request: NetworkTransferMoney): TransferMoneyNetworkEntity {
        return networkTransferRequest {
            repository.transferMoney(request)
        }
    }

    override suspend fun transferMoneyWithSms(request: NetworkTransferMoneyWithSms): TransferMoneyNetworkEntity {
        return networkTransferRequest {
            repository.transferMoneyWithSms(request)
        }
    }

    override suspend fun transferTransactions(request: NetworkTransferTransactions): TransferMoneyNetworkEntity {
        return networkTransferRequest {
            repository.transferTransactions(request)
        }
    }

    /**
     * Unlike the card helpers, this one keeps the factory's error type and available value,
     * letting callers tell kinds of transfer failure apart. Exceptions are logged through Timber
     * instead of printStackTrace.
     */
    private suspend fun networkTransferRequest(networkCall: suspend () -> Response<NetworkSimpleData>): TransferMoneyNetworkEntity {
        return try {
            val repositoryRequest = networkCall()
            if (repositoryRequest.isSuccessful) {
                TransferMoneyNetworkSuccess
            } else {
                val error = errorFactory.getNetworkError(
                    networkErrorString = repositoryRequest.errorBody()?.string() ?: "",
                    code = repositoryRequest.code()
                )
                // The type, message and available value are copied unchanged from the factory's
                // error. The same three values are built in the catch branch, so both kinds of
                // failure reach the caller in one shape.
                TransferMoneyNetworkError(
                    error.type,
                    error.errorMessage,
                    available = error.available
                )
            }
        } catch (e: Throwable) {
            Timber.e(e)
            val error = errorFactory.getNetworkError(e)
            TransferMoneyNetworkError(
                error.type,
                error.errorMessage,
                available = error.available
            )
        }
    }

}
