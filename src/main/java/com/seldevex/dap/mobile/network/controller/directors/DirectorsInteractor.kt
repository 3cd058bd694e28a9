/*
 * Fetches directors through the repository and turns every outcome into a
 * GetDirectorsNetworkEntity, so callers get no raw Response or thrown exception.
 */
package com.seldevex.dap.mobile.network.controller.directors

import com.seldevex.dap.mobile.network.controller.directors.entity.GetDirectorsNetworkEntity
import com.seldevex.dap.mobile.network.controller.directors.entity.GetDirectorsNetworkError
import com.seldevex.dap.mobile.network.controller.directors.entity.GetDirectorsNetworkSuccess
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import javax.inject.Inject

class DirectorsInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IDirectorsRepository,
) : IDirectorsInteractor {
    override suspend fun getDirectors(
        uuid: String?,
        installationId: String?,
    ): GetDirectorsNetworkEntity {
        return try {
            val response = repository.getDirectors(uuid, installationId)

            // A successful response with a null body becomes an empty list, not an error.
            if (response.isSuccessful) {
                GetDirectorsNetworkSuccess(response.body() ?: emptyList())
            } else {
                // A missing error body gives an empty message, so the factory still gets the
                // status code, such as 404 with "".
                val errorMessage = response.errorBody()?.string() ?: ""
                GetDirectorsNetworkError(errorFactory.getNetworkError(errorMessage, response.code()).errorMessage)
            }
        } catch (e: Exception) {
            // Any exception is logged and mapped through the factory's exception overload.
            e.printStackTrace()
            GetDirectorsNetworkError(errorFactory.getNetworkError(e).errorMessage)
        }
    }
}
