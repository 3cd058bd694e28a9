/*
 * Turns calls on the offers repository into result objects, so callers never see a Retrofit
 * Response or a thrown exception. Four private helpers take a suspend lambda that makes the
 * repository call, run it inside a try block, and map the outcome. A 2xx response becomes a
 * success or list entity, using a default value when the body is null. A non-2xx response becomes
 * an error built by the error factory from the error-body text and the HTTP code, and a caught
 * exception becomes an error built by the factory from that exception. Most public methods send an
 * empty uuid to the repository as null, while the task lookups and getMainOffers pass it through
 * unchanged.
 */
package com.seldevex.dap.mobile.network.controller.offers

import com.seldevex.dap.mobile.network.controller.offers.entity.MainNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.MainNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.MainNetworkSuccess
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferNetworkSuccess
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersFilteredNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersFilteredNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersFilteredNetworkSuccess
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkList
import com.seldevex.dap.mobile.network.controller.offers.entity.TaskNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.TaskNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.TaskNetworkList
import com.seldevex.dap.mobile.network.controller.offers.entity.TasksOffersNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.TasksOffersNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.TasksOffersNetworkList
import com.seldevex.dap.mobile.network.controller.offers.entity.TimeFiltersNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.TimeFiltersNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.TimeFiltersNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkWorkItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkFilteredOffers
import com.seldevex.dap.mobile.network.entity.offers.NetworkFilteredOffersFilter
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainData
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainDistanceData
import com.seldevex.dap.mobile.network.entity.offers.NetworkOfferItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersFilters
import com.seldevex.dap.mobile.network.entity.profile.NetworkJobExtended
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory

import retrofit2.Response

import timber.log.Timber
import javax.inject.Inject

/**
 * Holds no mutable state of its own, only the injected error factory and repository, so each call
 * is independent and no call order is required.
 */
class OffersInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IOffersNetworkRepository
) : IOffersInteractor {

    /**
     * Handles single-offer responses, and its error result carries only the message, not the error
     * type. The lambda runs inside the try block, so an exception from its own setup code is
     * caught just like one from the network call.
     */
    private suspend fun networkOfferRequest(
        networkCall: suspend () -> Response<NetworkOfferItem>
    ): OfferNetworkEntity {

        return try {
            val response = networkCall()
            if (response.isSuccessful) {

                // A 2xx response with no body, such as a 204, still counts as success and carries
                // a default-constructed NetworkOfferItem rather than an error.
                val offer = response.body() ?: NetworkOfferItem()
                OfferNetworkSuccess(offer)

            } else {

                // When there is no error body the factory receives an empty string, so a 404 with
                // no body is mapped from ("", 404) and the code alone decides the result.
                val failureMessage = response.errorBody()?.string() ?: ""
                val networkError = errorFactory.getNetworkError(
                    failureMessage,
                    response.code()
                )
                OfferNetworkError(networkError.errorMessage)
            }

        } catch (error: Throwable) {
            error.printStackTrace()
            // Failures here come from the call itself or from reading the error body, and no HTTP
            // code is available, so the factory builds the error from the Throwable alone.
            val networkError = errorFactory.getNetworkError(error)
            OfferNetworkError(networkError.errorMessage)
        }
    }

    /**
     * Handles work-item list responses, and unlike networkOfferRequest its errors keep both the
     * error type and the message.
     */
    private suspend fun networkOffersRequest(
        networkCall: suspend () -> Response<List<NetworkWorkItem>>
    ): TasksOffersNetworkEntity {

        return try {
            val response = networkCall()
            if (response.isSuccessful) {

                // A null body becomes an empty list, so callers see an empty page instead of a
                // failure.
                val jobsOffers = response.body() ?: emptyList()
                TasksOffersNetworkList(jobsOffers)

            } else {

                val failureMessage = response.errorBody()?.string() ?: ""
                val networkError = errorFactory.getNetworkError(
                    failureMessage,
                    response.code()
                )
                TasksOffersNetworkError(networkError.type, networkError.errorMessage)
            }

        } catch (error: Throwable) {
            error.printStackTrace()
            val networkError = errorFactory.getNetworkError(error)
            TasksOffersNetworkError(networkError.type, networkError.errorMessage)
        }
    }

    /**
     * Handles calls whose body is ignored: any 2xx status yields the single
     * OfferSimpleNetworkSuccess object, whatever NetworkSimpleData came back.
     */
    private suspend fun networkRequest(
        networkCall: suspend () -> Response<NetworkSimpleData>
    ): OfferSimpleNetworkEntity {

        return try {

            val response = networkCall()
            if (response.isSuccessful) {

                OfferSimpleNetworkSuccess

            } else {

                val failureMessage = response.errorBody()?.string() ?: ""
                val networkError = errorFactory.getNetworkError(
                    failureMessage,
                    response.code()
                )
                OfferSimpleNetworkError(networkError.errorMessage)
            }

        } catch (error: Throwable) {
            // Logs through Timber, while the other helpers print the stack trace directly.
            Timber.e(error)
            val networkError = errorFactory.getNetworkError(error)
            OfferSimpleNetworkError(networkError.errorMessage)
        }
    }

    /**
     * Handles extended-job list responses, and its errors keep both type and message, like
     * networkOffersRequest.
     */
    private suspend fun networkTasksRequest(
        networkCall: suspend () -> Response<List<NetworkJobExtended>>
    ): TaskNetworkEntity {

        return try {

            val response = networkCall()
            if (response.isSuccessful) {

                val offers = response.body() ?: emptyList()
                TaskNetworkList(offers)

            } else {
                val failureMessage = response.errorBody()?.string() ?: ""
                val networkError = errorFactory.getNetworkError(
                    failureMessage,
                    response.code()
                )
                TaskNetworkError(networkError.type, networkError.errorMessage)
            }

        } catch (error: Throwable) {
            error.printStackTrace()
            val networkError = errorFactory.getNetworkError(error)
            TaskNetworkError(networkError.type, networkError.errorMessage)
        }
    }

    /**
     * Only the HTTP status matters here, because networkRequest discards the body.
     */
    override suspend fun checkConnection(): OfferSimpleNetworkEntity {
        return networkRequest { repository.checkConnection() }
    }

    override suspend fun deleteOfferFavorite(
        uuid: String,
        projectId: Long
    ): OfferSimpleNetworkEntity {
        return networkRequest {
            // An empty uuid is sent as null, so "" becomes null and "abc" stays "abc". The
            // conversion sits inside the lambda, so it runs within the helper's try block.
            val id = uuid.ifEmpty { null }
            repository.deleteOfferFavorite(id, projectId)
        }
    }

    /**
     * The offset and take values go to the repository unchanged, so paging arithmetic is left to
     * the caller.
     */
    override suspend fun getActiveOffers(
        uuid: String,
        offset: Int,
        take: Int
    ): TasksOffersNetworkEntity {
        return networkOffersRequest {
            val id = uuid.ifEmpty { null }
            repository.getActiveTasksOffers(id, offset, take)
        }
    }

    /**
     * Unlike the offer methods, the task methods pass uuid as-is, so an empty string reaches the
     * repository as "" rather than null.
     */
    override suspend fun getActiveTasks(uuid: String, offset: Int, take: Int): TaskNetworkEntity {
        return networkTasksRequest { repository.getActiveTasks(uuid, offset, take) }
    }

    override suspend fun getArchiveOffers(
        uuid: String,
        offset: Int,
        take: Int
    ): TasksOffersNetworkEntity {
        return networkOffersRequest {
            val id = uuid.ifEmpty { null }
            repository.getArchiveTasksOffers(id, offset, take)
        }
    }

    override suspend fun getArchiveTasks(uuid: String, offset: Int, take: Int): TaskNetworkEntity {
        return networkTasksRequest { repository.getArchiveTasks(uuid, offset, take) }
    }

    override suspend fun getCancelledOffers(
        uuid: String,
        offset: Int,
        take: Int
    ): TasksOffersNetworkEntity {
        return networkOffersRequest {
            val id = uuid.ifEmpty { null }
            repository.getCancelledTasksOffers(id, offset, take)
        }
    }

    override suspend fun getCancelledTasks(
        uuid: String,
        offset: Int,
        take: Int
    ): TaskNetworkEntity {
        return networkTasksRequest { repository.getCancelledTasks(uuid, offset, take) }
    }

    /**
     * Does not use the error factory: any non-2xx status or exception collapses to the detail-free
     * MainNetworkError object. A null body gives a default NetworkMainData. Only Exception is
     * caught, so other Throwables propagate to the caller.
     */
    override suspend fun getMainOffers(
        uuid: String,
        request: NetworkMainDistanceData
    ): MainNetworkEntity {
        return try {
            val result = repository.getMainOffers(uuid, request)
            if (result.isSuccessful) {

                val data = result.body() ?: NetworkMainData()
                MainNetworkSuccess(data)

            } else {
                MainNetworkError
            }

        } catch (e: Exception) {
            e.printStackTrace()
            MainNetworkError
        }
    }

    /**
     * Uses a different local name for the null-mapped uuid because id here is the offer's numeric
     * id. The vacancyInfo flag is forwarded to the repository as given.
     */
    override suspend fun getOfferShifts(
        uuid: String,
        id: Int,
        offset: Int,
        take: Int,
        vacancyInfo: Boolean
    ): OfferNetworkEntity {
        return networkOfferRequest {
            val offerUuid = uuid.ifEmpty { null }
            repository.getOfferShifts(offerUuid, id, offset, take, vacancyInfo)
        }
    }

    /**
     * Returns an OfferNetworkSuccess holding a default offer if the body is empty, as with the
     * other networkOfferRequest callers.
     */
    override suspend fun getOfferV2(uuid: String, id: Int): OfferNetworkEntity {
        return networkOfferRequest {
            val offerUuid = uuid.ifEmpty { null }
            repository.getOfferV2(offerUuid, id)
        }
    }

    /**
     * This overload is chosen when the filters are NetworkOffersFilters, and the other overload
     * takes NetworkFilteredOffersFilter. The try/catch is written inline because the success value
     * needs a mapping step the helpers lack.
     */
    override suspend fun getOffers(
        uuid: String,
        offset: Int,
        take: Int,
        filters: NetworkOffersFilters
    ): OffersNetworkEntity {
        return try {

            val offerUuid = uuid.ifEmpty { null }
            val result = repository.getOffers(offerUuid, offset, take, filters)

            if (result.isSuccessful) {

                val offers = result.body() ?: emptyList()
                // Keeps only each item's vacancy field, in the same order, so a body of three
                // items yields a list of those three vacancy values.
                val mapOffers = offers.map { it.vacancy }
                OffersNetworkList(mapOffers)

            } else {

                val failureMessage = result.errorBody()?.string() ?: ""
                val networkError = errorFactory.getNetworkError(
                    failureMessage,
                    result.code()
                )
                OffersNetworkError(networkError.type, networkError.errorMessage)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val networkError = errorFactory.getNetworkError(e)
            OffersNetworkError(networkError.type, networkError.errorMessage)
        }
    }

    /**
     * Same mapping and error handling as getOffers above, but it goes through the repository's V2
     * endpoint.
     */
    override suspend fun getOffersV2(
        uuid: String,
        offset: Int,
        take: Int,
        filters: NetworkOffersFilters
    ): OffersNetworkEntity {
        return try {

            val offerUuid = uuid.ifEmpty { null }
            val result = repository.getOffersV2(offerUuid, offset, take, filters)

            if (result.isSuccessful) {

                val offers = result.body() ?: emptyList()
                val mapOffers = offers.map { it.vacancy }
                OffersNetworkList(mapOffers)

            } else {

                val failureMessage = result.errorBody()?.string() ?: ""
                val networkError = errorFactory.getNetworkError(
                    failureMessage,
                    result.code()
                )
                OffersNetworkError(networkError.type, networkError.errorMessage)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val networkError = errorFactory.getNetworkError(e)
            OffersNetworkError(networkError.type, networkError.errorMessage)
        }
    }

    /**
     * Pages by page and size rather than offset and take, and the body list is passed through
     * as-is without the vacancy unwrapping the getOffers variants do.
     */
    override suspend fun getSeenOffers(uuid: String, page: Int, size: Int): OffersNetworkEntity {
        return try {

            val offerUuid = uuid.ifEmpty { null }
            val result = repository.getSeenOffers(offerUuid, page, size)

            if (result.isSuccessful) {

                val offers = result.body() ?: emptyList()
                OffersNetworkList(offers)

            } else {

                val failureMessage = result.errorBody()?.string() ?: ""
                val networkError = errorFactory.getNetworkError(
                    failureMessage,
                    result.code()
                )
                OffersNetworkError(networkError.type, networkError.errorMessage)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val networkError = errorFactory.getNetworkError(e)
            OffersNetworkError(networkError.type, networkError.errorMessage)
        }
    }

    /**
     * The response body is never read, so only the status decides between the two singleton
     * results, and no error details are kept.
     */
    override suspend fun getTimeFilters(): TimeFiltersNetworkEntity {
        return try {

            val result = repository.requestTimeFilters()
            if (result.isSuccessful) {

                TimeFiltersNetworkSuccess

            } else {

                // The explicit return exits the function directly and gives the same value the try
                // expression would have produced.
                return TimeFiltersNetworkError
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return TimeFiltersNetworkError
        }
    }

    /**
     * Mirrors deleteOfferFavorite: same uuid-to-null rule and same body-ignoring helper, differing
     * only in the repository call.
     */
    override suspend fun setOfferFavorite(
        uuid: String,
        projectId: Long
    ): OfferSimpleNetworkEntity {
        return networkRequest {
            val id = uuid.ifEmpty { null }
            repository.setOfferFavorite(id, projectId)
        }
    }

    /**
     * This overload takes only a uuid and returns task results rather than offer results. It calls
     * getCancelledTask with the uuid unchanged, so an empty string is not turned into null.
     */
    override suspend fun getCancelledOffers(uuid: String): TaskNetworkEntity {
        return networkTasksRequest {
            repository.getCancelledTask(uuid)
        }
    }

    override suspend fun getOffers(
        uuid: String,
        offset: Int,
        take: Int,
        filters: NetworkFilteredOffersFilter
    ): OffersFilteredNetworkEntity {
        return try {

            val offerUuid = uuid.ifEmpty { null }
            val result = repository.getOffers(offerUuid, offset, take, filters)

            if (result.isSuccessful) {

                // This overload keeps the whole NetworkFilteredOffers object rather than
                // unwrapping vacancies, and a null body becomes its default instance, not an
                // error.
                val offers = result.body() ?: NetworkFilteredOffers()
                OffersFilteredNetworkSuccess(offers)

            } else {

                val failureMessage = result.errorBody()?.string() ?: ""
                val networkError = errorFactory.getNetworkError(
                    failureMessage,
                    result.code()
                )
                OffersFilteredNetworkError(networkError.type, networkError.errorMessage)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val networkError = errorFactory.getNetworkError(e)
            OffersFilteredNetworkError(networkError.type, networkError.errorMessage)
        }
    }
}
