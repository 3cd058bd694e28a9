/*
 * Turns raw HTTP responses from the actions repository into sealed success or error results, so
 * callers get neither an exception nor a Retrofit response. Each method calls the repository and
 * wraps a 2xx body in a success value. A non-2xx error body with its status code, or any thrown
 * exception, goes to the error factory, whose message becomes the error value.
 */
package com.seldevex.dap.mobile.network.controller.actions

import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionNetworkEntity
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionNetworkError
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionNetworkSuccess
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionsNetworkEntity
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionsNetworkError
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.actions.entity.NetworkActionItem
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import javax.inject.Inject

class ActionsInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IActionsRepository
): IActionsInteractor {

    override suspend fun getAction(uuid: String, id: String): ActionNetworkEntity {
        return try {
            val response = repository.getAction(uuid, id)
            // isSuccessful is true only for status codes 200 to 299, so a 404, for example, takes
            // the error branch below.
            if (response.isSuccessful) {
                // A successful response with no body still counts as success and carries a
                // default-constructed item.
                val item = response.body() ?: NetworkActionItem()
                ActionNetworkSuccess(item)
            } else {
                val error = errorFactory.getNetworkError(response.errorBody()?.string() ?: "", response.code())
                ActionNetworkError(error.errorMessage)
            }
        } catch (error: Exception) {
            error.printStackTrace()
            val networkError = errorFactory.getNetworkError(error)
            ActionNetworkError(networkError.errorMessage)
        }
    }

    override suspend fun getActions(uuid: String, type: ActionType, offset: Int, take: Int): ActionsNetworkEntity {
        return try {
            // The enum is sent as its value string, because the query parameter is typed as
            // String.
            val response = repository.getActions(uuid, type.value, offset, take)
            if (response.isSuccessful) {
                // An absent body becomes an empty list rather than an error.
                val item = response.body() ?: listOf()
                ActionsNetworkSuccess(item)
            } else {
                val error = errorFactory.getNetworkError(response.errorBody()?.string() ?: "", response.code())
                ActionsNetworkError(error.errorMessage)
            }
        } catch (error: Exception) {
            error.printStackTrace()
            val networkError = errorFactory.getNetworkError(error)
            ActionsNetworkError(networkError.errorMessage)
        }
    }
}
