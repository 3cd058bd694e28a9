/*
 * Calls the push repository and turns each outcome into a result entity: a success object for a
 * 200–299 response, otherwise an error built by the error factory. Non-success responses give the
 * factory the error body text and status code, while thrown exceptions give it the exception.
 * Unsubscribe uses two helpers that yield push entities, and push-data updates use one wrapper
 * yielding user entities.
 */
package com.seldevex.dap.mobile.network.controller.push

import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkEntity
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkError
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserPushData
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import retrofit2.Response
import javax.inject.Inject

class PushInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IPushRepository
) : IPushInteractor {

    /**
     * Runs the call and maps it to a user entity; exceptions from the call, or from reading the
     * error body, land in the catch and also become errors.
     */
    private suspend fun networkRequest(networkCall: suspend () -> Response<NetworkSimpleData>): UserSimpleNetworkEntity {
        return try {
            val result = networkCall.invoke()
            if (result.isSuccessful) {
                UserSimpleNetworkSuccess
            } else {
                // A missing error body becomes an empty string, so a 404 with no body passes ("",
                // 404) to the factory.
                val networkError = errorFactory.getNetworkError(
                    result.errorBody()?.string() ?: "",
                    result.code()
                )
                UserSimpleNetworkError(networkError.type, networkError.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val networkError = errorFactory.getNetworkError(e)
            UserSimpleNetworkError(networkError.type, networkError.errorMessage)
        }
    }

    private fun processPushError(e: Exception): PushNetworkEntity {
        e.printStackTrace()
        val networkError = errorFactory.getNetworkError(e)
        return PushNetworkError(networkError.type, networkError.errorMessage)
    }

    /**
     * Maps failures as well: any status outside 200–299 becomes a PushNetworkError.
     */
    private fun processPushSuccess(result: Response<NetworkSimpleData>): PushNetworkEntity {
        if (result.isSuccessful) {
            return PushNetworkSuccess
        }

        val networkError = errorFactory.getNetworkError(
            result.errorBody()?.string() ?: "",
            result.code()
        )

        return PushNetworkError(networkError.type, networkError.errorMessage)
    }

    /**
     * Exceptions thrown inside processPushSuccess, such as from reading the error body, are also
     * caught and sent to processPushError.
     */
    override suspend fun unsubscribePush(
        token: String?,
        data: String?
    ): PushNetworkEntity = try {
        val result = repository.unsubscribePush(token, data)
        processPushSuccess(result)
    } catch (e: Exception) {
        processPushError(e)
    }

    override suspend fun updatePushData(
        uuid: String?,
        request: NetworkUserPushData?
    ): UserSimpleNetworkEntity =
        networkRequest { repository.updatePushData(uuid, request) }

}
