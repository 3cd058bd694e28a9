/*
 * Sends the check and partnership requests through two repositories and turns HTTP failures and
 * thrown exceptions into error entities instead of throwing. Each call maps an empty uuid to null,
 * sends the request, then branches on whether the response is successful. A caught exception takes
 * the same error path. Only getPartnershipStatus asks the error factory for a message; the other
 * two return a bare error object.
 */
package com.seldevex.dap.mobile.network.controller.fns

import com.seldevex.dap.mobile.network.NetworkError
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGenerateCheckEntity
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGenerateCheckError
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGenerateCheckSuccess
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGetPartnershipEntity
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGetPartnershipError
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGetPartnershipSuccess
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkSetupPartnershipEntity
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkSetupPartnershipError
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkSetupPartnershipSuccess
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.fns.NetworkPartnershipStatus
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import javax.inject.Inject

/**
 * setupPartnership and getPartnershipStatus use repository, generateCheck uses repositorySDR, and
 * only the status call uses errorFactory.
 */
internal class FNSInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IFNSRepository,
    private val repositorySDR: IFNSSDRRepository
) : IFNSInteractor {

    override suspend fun generateCheck(
        uuid: String,
        ids: List<Int>
    ): NetworkGenerateCheckEntity {
        try {
            // As in the other two calls, an empty uuid is passed on as null.
            val response = repositorySDR.generateCheck(
                uuid = uuid.ifEmpty { null },
                ids = ids
            )
            return if (response.isSuccessful) {
                // A successful response with no body falls back to NetworkSimpleData(), so the
                // result carries that object's default isSuccess.
                val body = response.body() ?: NetworkSimpleData()
                NetworkGenerateCheckSuccess(body.isSuccess)
            } else {
                NetworkGenerateCheckError
            }
        } catch (e: Exception) {
            // A caught exception, including a network failure, yields the same error object as an
            // unsuccessful status, so callers cannot tell the two apart.
            e.printStackTrace()
            return NetworkGenerateCheckError
        }
    }

    override suspend fun getPartnershipStatus(uuid: String): NetworkGetPartnershipEntity {
        try {
            // With IFNSRepository's nullable @Header, a null uuid makes Retrofit leave the header
            // out rather than send an empty value.
            val response = repository.getPartnershipStatus(
                uuid = uuid.ifEmpty { null },
            )
            return if (response.isSuccessful) {
                val responseStatus = response.body() ?: NetworkPartnershipStatus()
                NetworkGetPartnershipSuccess(responseStatus.status)
            } else {
                // The raw error body text, or an empty string when there is none, goes to the
                // factory together with the HTTP code; only its errorMessage is kept.
                val error = errorFactory.getNetworkError(
                    networkErrorString = response.errorBody()?.string() ?: "",
                    code = response.code()
                )
                NetworkGetPartnershipError(error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions go through the factory's exception overload, so this call returns a
            // message in both failure cases.
            val error = errorFactory.getNetworkError(e)
            return NetworkGetPartnershipError(error.errorMessage)
        }
    }

    override suspend fun setupPartnership(uuid: String): NetworkSetupPartnershipEntity {
        try {
            val response = repository.setupPartnership(
                uuid = uuid.ifEmpty { null },
            )
            return if (response.isSuccessful) {
                // Only the response status is checked; the NetworkSimpleData body is ignored.
                NetworkSetupPartnershipSuccess
            } else {
                NetworkSetupPartnershipError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return NetworkSetupPartnershipError
        }
    }

}
