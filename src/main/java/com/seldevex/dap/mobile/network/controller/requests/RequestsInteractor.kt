/*
 * Turns each repository call, which returns a Retrofit Response, into a result entity: a success
 * wrapping the body, or an error built by the injected error factory. Three private helpers take
 * the call as a suspend lambda, and the public methods that share their shape just pass a
 * repository call to one of them. The other methods repeat the same flow inline. Whenever an empty
 * uuid is given, it is sent to the repository as null, and a missing success body is replaced by
 * an empty list or a default-constructed object, so callers never receive a null payload.
 */
package com.seldevex.dap.mobile.network.controller.requests

import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkSuccess
import com.seldevex.dap.mobile.network.controller.requests.entity.CancelFineNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.CancelFineNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.CancelFineNetworkSuccess
import com.seldevex.dap.mobile.network.controller.requests.entity.CostNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.CostNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.CostNetworkSuccess
import com.seldevex.dap.mobile.network.controller.requests.entity.PositionsNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.PositionsNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.PositionsNetworkList
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestDeleteNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestDeleteNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestDeleteNetworkSuccess
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetwork
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.UserLocationsNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.UserLocationsNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.UserLocationsNetworkList
import com.seldevex.dap.mobile.network.entity.NetworkPosition
import com.seldevex.dap.mobile.network.entity.NetworkRateData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequestItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkCreateVacancyItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDeleteVacancyItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyCostData
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyFineData
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

/**
 * Keeps no mutable state, so each call is independent and the methods can be called in any order.
 * Both dependencies come in through constructor injection.
 */
class RequestsInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IRequestsNetworkRepository
) : IRequestsInteractor {


    /**
     * Runs the given call and maps the outcome to a PositionsNetworkEntity. A 2xx with a null body
     * becomes an empty list. A non-2xx becomes an error that keeps only the factory's message, not
     * its type.
     */
    private suspend fun positionsRequest(
        networkCall: suspend () -> Response<List<NetworkPosition>>
    ): PositionsNetworkEntity {
        // The try also covers reading the error body, so a failure while reading it ends in the
        // catch branch as well.
        return try {
            val response = networkCall()
            if (response.isSuccessful) {
                PositionsNetworkList(response.body() ?: emptyList())
            } else {
                // The error body is read once as a string, and an absent body becomes an empty
                // string. For example, a 404 with no body reaches the factory as ("", 404).
                val errorString = response.errorBody()?.string() ?: ""
                val errorModel = errorFactory.getNetworkError(errorString, response.code())
                PositionsNetworkError(errorModel.errorMessage)
            }
        } catch (e: Throwable) {
            // Throwable is caught here, so the exception is logged through Timber and still turned
            // into an error entity instead of propagating.
            Timber.e(e)
            val errorModel = errorFactory.getNetworkError(e)
            PositionsNetworkError(errorModel.errorMessage)
        }
    }

    /**
     * Same flow as positionsRequest, but both the error type and the message are passed to
     * RateNetworkError. A null success body becomes NetworkRateData().
     */
    private suspend fun rateRequest(
        networkCall: suspend () -> Response<NetworkRateData>
    ): RateNetworkEntity {
        return try {
            val response = networkCall()
            if (response.isSuccessful) {
                RateNetworkSuccess(response.body() ?: NetworkRateData())
            } else {
                val errorString = response.errorBody()?.string() ?: ""
                val errorModel = errorFactory.getNetworkError(errorString, response.code())
                RateNetworkError(errorModel.type, errorModel.errorMessage)
            }
        } catch (e: Throwable) {
            Timber.e(e)
            val errorModel = errorFactory.getNetworkError(e)
            RateNetworkError(errorModel.type, errorModel.errorMessage)
        }
    }

    /**
     * Same flow for a single vacancy item: a null body becomes NetworkVacancyRequestItem(), and
     * errors keep type and message. Failures are logged with printStackTrace rather than Timber.
     */
    private suspend fun vacancyRequest(
        networkCall: suspend () -> Response<NetworkVacancyRequestItem>
    ): RequestVacancyNetworkEntity {
        return try {
            val response = networkCall()
            if (response.isSuccessful) {
                RequestVacancyNetwork(response.body() ?: NetworkVacancyRequestItem())
            } else {
                val errorString = response.errorBody()?.string() ?: ""
                val errorModel = errorFactory.getNetworkError(errorString, response.code())
                RequestVacancyNetworkError(errorModel.type, errorModel.errorMessage)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            val errorModel = errorFactory.getNetworkError(e)
            RequestVacancyNetworkError(errorModel.type, errorModel.errorMessage)
        }
    }

    /**
     * ifEmpty turns "" into null, so the repository receives null rather than an empty string,
     * while a non-empty uuid such as "abc" is passed unchanged.
     */
    override suspend fun getPositions(uuid: String): PositionsNetworkEntity {
        return positionsRequest { repository.getPositions(uuid.ifEmpty { null }) }
    }

    /**
     * Unlike uuid, city is forwarded exactly as given, including null.
     */
    override suspend fun getPositionsByAddress(
        uuid: String,
        city: String?
    ): PositionsNetworkEntity {
        return positionsRequest { repository.getPositionsByAddress(uuid.ifEmpty { null }, city) }
    }

    /**
     * This overload and the next share rateRequest and differ only in whether vacancyId is sent.
     */
    override suspend fun getRate(address: String, categoryId: Int, vacancyId: Int): RateNetworkEntity {
        return rateRequest { repository.getRate(address, categoryId, vacancyId) }
    }

    /**
     * Here address is passed unchanged, with no empty-to-null mapping.
     */
    override suspend fun getRate(address: String, categoryId: Int): RateNetworkEntity {
        return rateRequest { repository.getRate(address, categoryId) }
    }

    /**
     * Inlines the same success/error mapping for the cancellation fine. A null body becomes
     * NetworkVacancyFineData(), and the error keeps only the message. Only Exception is caught
     * here, so an Error thrown by the call propagates to the caller.
     */
    override suspend fun getFine(vacancyId: Int, newExecutors: Int): CancelFineNetworkEntity {
        return try {
            val response = repository.getFine(vacancyId, newExecutors)
            if (response.isSuccessful) {
                CancelFineNetworkSuccess(response.body() ?: NetworkVacancyFineData())
            } else {
                val errorString = response.errorBody()?.string() ?: ""
                val errorModel = errorFactory.getNetworkError(errorString, response.code())
                CancelFineNetworkError(errorModel.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val errorModel = errorFactory.getNetworkError(e)
            CancelFineNetworkError(errorModel.errorMessage)
        }
    }

    /**
     * Delegates to vacancyRequest, so this method returns the same entity types and follows the
     * same null-body rule.
     */
    override suspend fun getClientRequestVacancyV2(uuid: String, id: Int): RequestVacancyNetworkEntity {
        return vacancyRequest { repository.getClientRequestVacancyV2(uuid.ifEmpty { null }, id) }
    }

    /**
     * Success carries no data: any 2xx returns the RequestDeleteNetworkSuccess object and the
     * response body is ignored. A non-2xx or an exception yields RequestDeleteNetworkError with
     * the factory's message.
     */
    override suspend fun deleteVacancy(
        uuid: String,
        vacancyId: Int,
        request: NetworkDeleteVacancyItem
    ): RequestDeleteNetworkEntity {
        return try {
            val response = repository.deleteVacancy(uuid.ifEmpty { null }, vacancyId, request)
            if (response.isSuccessful) {
                RequestDeleteNetworkSuccess
            } else {
                val errorString = response.errorBody()?.string() ?: ""
                val errorModel = errorFactory.getNetworkError(errorString, response.code())
                RequestDeleteNetworkError(errorModel.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val errorModel = errorFactory.getNetworkError(e)
            RequestDeleteNetworkError(errorModel.errorMessage)
        }
    }

    /**
     * Maps user locations the same way: a null success body becomes an empty list, and errors keep
     * both type and message.
     */
    override suspend fun getUsersLocation(uuid: String, vacancyId: Int): UserLocationsNetworkEntity {
        return try {
            val response = repository.getUsersLocation(uuid.ifEmpty { null }, vacancyId)
            if (response.isSuccessful) {
                UserLocationsNetworkList(response.body() ?: emptyList())
            } else {
                val errorString = response.errorBody()?.string() ?: ""
                val errorModel = errorFactory.getNetworkError(errorString, response.code())
                UserLocationsNetworkError(errorModel.type, errorModel.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val errorModel = errorFactory.getNetworkError(e)
            UserLocationsNetworkError(errorModel.type, errorModel.errorMessage)
        }
    }

    /**
     * Forwards the vacancy draft as the request and wraps the returned cost data. A null body
     * becomes NetworkVacancyCostData(), and the error keeps only the message.
     */
    override suspend fun getVacancyCost(
        uuid: String,
        request: NetworkCreateVacancyItem
    ): CostNetworkEntity {
        return try {
            val response = repository.getVacancyCost(uuid.ifEmpty { null }, request)
            if (response.isSuccessful) {
                CostNetworkSuccess(response.body() ?: NetworkVacancyCostData())
            } else {
                val errorString = response.errorBody()?.string() ?: ""
                val errorModel = errorFactory.getNetworkError(errorString, response.code())
                CostNetworkError(errorModel.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val errorModel = errorFactory.getNetworkError(e)
            CostNetworkError(errorModel.errorMessage)
        }
    }

}
