/*
 * Runs each bonus request from the Retrofit repository through one wrapper that returns a
 * BonusesNetworkEntity instead of throwing. A success yields the item list, while an HTTP error
 * status or a thrown exception goes to the error factory and becomes a typed error with a message.
 */
package com.seldevex.dap.mobile.network.controller.bonuses

import com.seldevex.dap.mobile.network.controller.bonuses.entity.BonusesNetworkEntity
import com.seldevex.dap.mobile.network.entity.offers.NetworkBonusItems
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory

import retrofit2.Response
import javax.inject.Inject

class BonusesInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IBonusesRepository
) : IBonusesInteractor {

    // Единый метод обработки сетевых запросов.
    private suspend fun networkRequest(
        networkCall: suspend () -> Response<NetworkBonusItems>
    ): BonusesNetworkEntity {
        return try {
            val response = networkCall()
            if (response.isSuccessful) {
                // A successful response with no body or null content still counts as success and
                // gives an empty list.
                BonusesNetworkEntity.BonusesNetworkSuccess(response.body()?.content ?: listOf())
            } else {
                // For a non-success status, the error body text, or an empty string if it is
                // absent, goes to the factory together with the status code.
                val error = errorFactory.getNetworkError(
                    response.errorBody()?.string() ?: "",
                    response.code()
                )
                BonusesNetworkEntity.BonusesNetworkError(
                    type = error.type,
                    message = error.errorMessage
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Exceptions from the call, such as connection or parsing failures, use the factory's
            // exception overload, so the caller still gets an error value.
            val error = errorFactory.getNetworkError(exception)
            BonusesNetworkEntity.BonusesNetworkError(
                type = error.type,
                message = error.errorMessage
            )
        }
    }


    override suspend fun getActiveBonuses(uuid: String): BonusesNetworkEntity = networkRequest {
        repository.getActiveBonuses(uuid = uuid)
    }

    override suspend fun getCompletedBonuses(uuid: String, page: Int, size: Int): BonusesNetworkEntity = networkRequest {
        repository.getCompletedBonuses(uuid = uuid, page = page, size = size)
    }

}
