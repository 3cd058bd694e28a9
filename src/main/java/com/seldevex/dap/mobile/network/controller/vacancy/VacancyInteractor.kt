/*
 * Turns each vacancy-related call on IVacancyNetworkRepository into a typed success or error
 * entity, so callers never handle a Retrofit Response or a thrown exception. Most public methods
 * first replace an empty uuid with null and then call the repository. A 2xx response wraps its
 * body, or a default-constructed or empty value when the body is null. A non-2xx response hands
 * its error body text and HTTP code to INetworkErrorFactory, and a thrown exception is printed and
 * handed to the same factory. The shared private helpers (networkRequest, networkRequestItem,
 * processVacancySuccess, processVacancyError) repeat this flow, and no state is kept between calls
 * beyond the two injected collaborators.
 */
package com.seldevex.dap.mobile.network.controller.vacancy

import com.seldevex.dap.mobile.network.controller.vacancy.entity.CategoriesNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CategoriesNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CategoriesNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorsNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorsNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CreateRequestNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CreateRequestNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CreateRequestNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.InvitedExecutorsNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceDetailedVacancyEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceDetailedVacancyError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceDetailedVacancySuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceVacancyEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceVacancyError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceVacancySuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SuggestedVacanciesNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SuggestedVacanciesNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SuggestedVacanciesNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.UserCategoriesNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.UserCategoriesNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.UserCategoriesNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkCandidateInfo
import com.seldevex.dap.mobile.network.entity.NetworkDistanceFromData
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceDetailedVacancy
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacancies
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacanciesData
import com.seldevex.dap.mobile.network.entity.NetworkResponder
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkSubscriptionsData
import com.seldevex.dap.mobile.network.entity.NetworkUserCategoriesData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyCheckExecutor
import com.seldevex.dap.mobile.network.entity.NetworkVacancyCheckExecutors
import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequest
import com.seldevex.dap.mobile.network.entity.project.NetworkCheckExecutor
import com.seldevex.dap.mobile.network.entity.project.NetworkCheckExecutors
import com.seldevex.dap.mobile.network.entity.project.NetworkExecutors
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectExecutors
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkCreateVacancyItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDetailedVacancyItem
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory

import retrofit2.Response
import javax.inject.Inject

/**
 * Stateless apart from the injected error factory and repository, so one instance can serve any
 * number of calls without ordering constraints.
 */
class VacancyInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IVacancyNetworkRepository
) : IVacancyInteractor {

    /**
     * Takes the repository call as a suspending lambda so the call itself runs inside the try and
     * its exceptions are caught here. Success ignores the NetworkSimpleData body and returns the
     * SimpleVacancyNetworkSuccess singleton, so callers only learn that the request succeeded.
     */
    private suspend fun networkRequest(networkCall: suspend () -> Response<NetworkSimpleData>): SimpleVacancyNetworkEntity {
        return try {
            val response = networkCall.invoke()
            if (response.isSuccessful) {
                return SimpleVacancyNetworkSuccess
            } else {
                // A missing error body becomes an empty string, so the factory always gets
                // non-null text plus the code; for example, a 404 with no body results in
                // getNetworkError("", 404).
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                SimpleVacancyNetworkError(error.type, error.errorMessage)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            SimpleVacancyNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * Same flow as networkRequest, but a successful body is kept: a null body is replaced by
     * NetworkVacancyRequest(), so CreateRequestNetworkSuccess never wraps null. Its error variant
     * carries only the message, not the error type.
     */
    private suspend fun networkRequestItem(networkCall: suspend () -> Response<NetworkVacancyRequest>): CreateRequestNetworkEntity {
        return try {
            val response = networkCall.invoke()
            if (response.isSuccessful) {
                val request = response.body() ?: NetworkVacancyRequest()
                CreateRequestNetworkSuccess(request)
            } else {
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                CreateRequestNetworkError(error.errorMessage)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            CreateRequestNetworkError(error.errorMessage)
        }
    }

    /**
     * Sends the chosen category ids and the two subscription flags in one repository call; the
     * result carries no data, only success or an error.
     */
    override suspend fun addCategories(
        uuid: String,
        ids: List<Int>,
        pushSubscription: Boolean,
        emailSubscription: Boolean
    ): SimpleVacancyNetworkEntity {
        // Builds a query fragment from the ids, for example [3, 7] gives
        // "categoryIds=3&categoryIds=7". An empty list gives an empty string, which is still sent.
        val categoryIds = ids.joinToString(separator = "&") { "categoryIds=$it" }
        return networkRequest {
            // An empty uuid is sent as null, the same substitution used by most methods here.
            repository.addUserCategories(
                if (uuid.isEmpty()) null else uuid,
                categoryIds,
                pushSubscription,
                emailSubscription
            )
        }
    }

    /**
     * Unlike most methods, uuid is passed through unchanged even when empty. The repository takes
     * id before phone, the reverse of this method's parameter order.
     */
    override suspend fun addExecutor(
        uuid: String,
        phone: String,
        id: Long
    ): SimpleVacancyNetworkEntity {
        return networkRequest {
            repository.addExecutor(uuid, id, phone)
        }
    }

    /**
     * Result carries no payload, only success or the factory's error type and message.
     */
    override suspend fun approveVacancy(uuid: String, id: Int): SimpleVacancyNetworkEntity {
        return networkRequest {
            repository.approveVacancy(if (uuid.isEmpty()) null else uuid, id)
        }
    }

    /**
     * Written out inline instead of through a helper because the success body must be kept; a null
     * body becomes NetworkVacancyCheckExecutor(). Only Exception is caught here, and the error
     * variant keeps just the message.
     */
    override suspend fun checkExecutor(
        uuid: String,
        phone: String,
        id: Long
    ): CheckExecutorNetworkEntity {
        return try {
            val response = repository.checkExecutor(if (uuid.isEmpty()) null else uuid, id, phone)
            if (response.isSuccessful) {
                val body = response.body() ?: NetworkVacancyCheckExecutor()
                CheckExecutorNetworkSuccess(body)
            } else {
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                CheckExecutorNetworkError(error.errorMessage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            CheckExecutorNetworkError(error.errorMessage)
        }
    }

    /**
     * Same handling as checkExecutor, but the executor is described by a NetworkCheckExecutor
     * object rather than a phone and id.
     */
    override suspend fun checkExecutorBySpec(
        uuid: String,
        data: NetworkCheckExecutor
    ): CheckExecutorNetworkEntity {
        return try {
            val response =
                repository.checkExecutorBySpec(if (uuid.isEmpty()) null else uuid, data)
            if (response.isSuccessful) {
                val body = response.body() ?: NetworkVacancyCheckExecutor()
                CheckExecutorNetworkSuccess(body)
            } else {
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                CheckExecutorNetworkError(error.errorMessage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            CheckExecutorNetworkError(error.errorMessage)
        }
    }

    /**
     * Plural form of checkExecutorBySpec: a null success body becomes
     * NetworkVacancyCheckExecutors(), and failures produce CheckExecutorsNetworkError with the
     * message only.
     */
    override suspend fun checkExecutorsBySpec(
        uuid: String,
        data: NetworkCheckExecutors
    ): CheckExecutorsNetworkEntity {
        return try {
            val response =
                repository.checkExecutorsBySpec(if (uuid.isEmpty()) null else uuid, data)
            if (response.isSuccessful) {
                val body = response.body() ?: NetworkVacancyCheckExecutors()
                CheckExecutorsNetworkSuccess(body)
            } else {
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                CheckExecutorsNetworkError(error.errorMessage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            CheckExecutorsNetworkError(error.errorMessage)
        }
    }

    /**
     * Shares networkRequestItem with createVacancyRequestV2; the two differ only in which
     * repository method they call.
     */
    override suspend fun createVacancyRequest(
        uuid: String,
        data: NetworkCreateVacancyItem
    ): CreateRequestNetworkEntity {
        return networkRequestItem {
            repository.createVacancyRequest(if (uuid.isEmpty()) null else uuid, data)
        }
    }

    /**
     * Identical wrapping to createVacancyRequest, but routed to the repository's V2 endpoint.
     */
    override suspend fun createVacancyRequestV2(
        uuid: String,
        data: NetworkCreateVacancyItem
    ): CreateRequestNetworkEntity {
        return networkRequestItem {
            repository.createVacancyRequestV2(if (uuid.isEmpty()) null else uuid, data)
        }
    }

    /**
     * Takes no uuid. A successful response with a null body yields an empty category list, and
     * both failure paths keep the error type as well as the message.
     */
    override suspend fun getCategories(): CategoriesNetworkEntity {
        return try {
            val bundle = repository.getCategories()
            if (bundle.isSuccessful) {
                val categories = bundle.body() ?: emptyList()
                CategoriesNetworkSuccess(categories)
            } else {
                val errorData = bundle.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, bundle.code())
                CategoriesNetworkError(error.type, error.errorMessage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            CategoriesNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * Normalises two arguments: an empty uuid and a null or empty query are both sent as null. The
     * type, project id, vacancy id, page and size are forwarded unchanged.
     */
    override suspend fun getInvitedExecutors(
        uuid: String,
        type: String?,
        projectId: Int,
        vacancyId: Long,
        query: String?,
        page: Int,
        size: Int
    ): InvitedExecutorsNetworkEntity {
        return try {
            val response = repository.getInvitedExecutors(
                if (uuid.isEmpty()) null else uuid,
                type,
                projectId,
                vacancyId,
                if (query.isNullOrEmpty()) null else query,
                page,
                size
            )
            if (response.isSuccessful) {
                // A null body becomes an empty NetworkProjectExecutors(), so the success variant
                // always holds an object.
                val executors = response.body() ?: NetworkProjectExecutors()
                InvitedExecutorsNetworkEntity.InvitedExecutorsNetworkSuccess(executors)
            } else {
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                InvitedExecutorsNetworkEntity.InvitedExecutorsNetworkError(error.errorMessage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            InvitedExecutorsNetworkEntity.InvitedExecutorsNetworkError(error.errorMessage)
        }
    }

    /**
     * Same result handling as getInvitedExecutors, but the filter is a single NetworkExecutors
     * object instead of separate parameters.
     */
    override suspend fun getInvitedExecutorsBySpec(
        uuid: String,
        data: NetworkExecutors
    ): InvitedExecutorsNetworkEntity {
        return try {
            val response = repository.getInvitedExecutorsBySpec(
                if (uuid.isEmpty()) null else uuid,
                data
            )
            if (response.isSuccessful) {
                val executors = response.body() ?: NetworkProjectExecutors()
                InvitedExecutorsNetworkEntity.InvitedExecutorsNetworkSuccess(executors)
            } else {
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                InvitedExecutorsNetworkEntity.InvitedExecutorsNetworkError(error.errorMessage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            InvitedExecutorsNetworkEntity.InvitedExecutorsNetworkError(error.errorMessage)
        }
    }

    /**
     * Offset and take are forwarded without checks, so paging bounds are left to the repository. A
     * null body becomes an empty list.
     */
    override suspend fun getSuggestedVacancies(
        uuid: String,
        vacancyId: Int,
        offset: Int,
        take: Int
    ): SuggestedVacanciesNetworkEntity {
        return try {
            val response = repository.getSuggestedVacancies(
                if (uuid.isEmpty()) null else uuid,
                vacancyId,
                offset,
                take
            )
            if (response.isSuccessful) {
                val suggestions = response.body() ?: emptyList()
                SuggestedVacanciesNetworkSuccess(suggestions)
            } else {
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                SuggestedVacanciesNetworkError(error.type, error.errorMessage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            SuggestedVacanciesNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * Passes uuid unchanged, with no empty-to-null substitution. A null body is replaced by
     * NetworkUserCategoriesData built from default subscriptions and an empty category list.
     */
    override suspend fun getUserCategories(
        uuid: String
    ): UserCategoriesNetworkEntity {
        return try {
            val response = repository.getUserCategories(uuid)
            if (response.isSuccessful) {
                val data = response.body()
                    ?: NetworkUserCategoriesData(NetworkSubscriptionsData(), emptyList())
                UserCategoriesNetworkSuccess(data)
            } else {
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                UserCategoriesNetworkError(error.type, error.errorMessage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            UserCategoriesNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * The repository returns a bare list, which is wrapped in NetworkMarketplaceVacancies here; a
     * null body becomes a wrapper around an empty list.
     */
    override suspend fun getVacancies(
        uuid: String,
        request: NetworkMarketplaceVacanciesData
    ): MarketplaceVacancyEntity {
        return try {
            val response = repository.getVacancies(if (uuid.isEmpty()) null else uuid, request)
            if (response.isSuccessful) {
                val body = response.body() ?: emptyList()
                val data = NetworkMarketplaceVacancies(body)
                MarketplaceVacancySuccess(data)
            } else {
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                MarketplaceVacancyError(error.type, error.errorMessage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            MarketplaceVacancyError(error.type, error.errorMessage)
        }
    }

    /**
     * The error variant holds only the message, and a null success body becomes
     * NetworkMarketplaceDetailedVacancy().
     */
    override suspend fun getVacancy(
        uuid: String,
        vacancyId: Long,
        distanceFrom: NetworkDistanceFromData
    ): MarketplaceDetailedVacancyEntity {
        return try {
            // toInt() keeps the low 32 bits of the Long, so ids up to Int.MAX_VALUE pass
            // unchanged, while 2147483648L arrives as -2147483648.
            val response =
                repository.getVacancy(if (uuid.isEmpty()) null else uuid, vacancyId.toInt(), distanceFrom)
            if (response.isSuccessful) {
                val body = response.body() ?: NetworkMarketplaceDetailedVacancy()
                MarketplaceDetailedVacancySuccess(body)
            } else {
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                MarketplaceDetailedVacancyError(error.errorMessage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            MarketplaceDetailedVacancyError(error.errorMessage)
        }
    }

    /**
     * Splits the flow: processVacancySuccess turns a completed response into success or error, and
     * processVacancyError converts anything thrown by the request.
     */
    override suspend fun getVacancyById(uuid: String, id: Int): VacancyNetworkEntity {
        return try {
            val response = repository.getVacancyById(if (uuid.isEmpty()) null else uuid, id)
            processVacancySuccess(response)
        } catch (ex: Exception) {
            processVacancyError(ex)
        }
    }

    /**
     * Same wrapping as getVacancyById; only the repository endpoint differs, and both return
     * NetworkDetailedVacancyItem.
     */
    override suspend fun getVacancyByIdVersion2(uuid: String, id: Int): VacancyNetworkEntity {
        return try {
            val response =
                repository.getVacancyByIdVersion2(if (uuid.isEmpty()) null else uuid, id)
            processVacancySuccess(response)
        } catch (ex: Exception) {
            processVacancyError(ex)
        }
    }

    /**
     * Submits a response to a vacancy; success returns the payload-free singleton, like
     * networkRequest, but the steps are written inline because the candidate info is prepared
     * first.
     */
    override suspend fun getVacancyRespond(
        uuid: String,
        vacancyId: Long,
        responderInfo: NetworkCandidateInfo?
    ): SimpleVacancyNetworkEntity {
        return try {
            // Despite its name, vacId holds the normalised uuid, not the vacancy id.
            val vacId = if (uuid.isEmpty()) null else uuid
            // A null responderInfo is replaced by a NetworkCandidateInfo whose NetworkResponder is
            // built from two empty strings, so the repository always receives an object.
            val info = responderInfo ?: NetworkCandidateInfo(NetworkResponder("", ""))
            val response =
                repository.getVacancyRespond(vacId, vacancyId, info)
            if (response.isSuccessful) {
                SimpleVacancyNetworkSuccess
            } else {
                val errorData = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorData, response.code())
                SimpleVacancyNetworkError(error.type, error.errorMessage)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            val error = errorFactory.getNetworkError(ex)
            SimpleVacancyNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * Reuses the same success and error helpers as getVacancyById, so its result has the same
     * NetworkDetailedVacancyItem shape.
     */
    override suspend fun getVacancyStatusById(uuid: String, id: Int): VacancyNetworkEntity {
        return try {
            val response = repository.getVacancyStatusById(if (uuid.isEmpty()) null else uuid, id)
            processVacancySuccess(response)
        } catch (ex: Exception) {
            processVacancyError(ex)
        }
    }

    /**
     * Only called from catch blocks; it prints the stack trace and builds the error from the
     * exception alone, since there is no HTTP code.
     */
    private fun processVacancyError(exception: Exception): VacancyNetworkEntity {
        exception.printStackTrace()
        val error = errorFactory.getNetworkError(exception)
        return VacancyNetworkError(error.type, error.errorMessage)
    }

    /**
     * Handles both outcomes of a response that did arrive. A null 2xx body becomes
     * NetworkDetailedVacancyItem(), and a non-2xx goes through the factory with the error text and
     * code.
     */
    private fun processVacancySuccess(result: Response<NetworkDetailedVacancyItem>): VacancyNetworkEntity {
        return if (result.isSuccessful) {
            val data = result.body() ?: NetworkDetailedVacancyItem()
            VacancyNetworkSuccess(data)
        } else {
            val errorData = result.errorBody()?.string() ?: ""
            val error = errorFactory.getNetworkError(errorData, result.code())
            VacancyNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * Thin wrapper over networkRequest, so success carries no data and any throwable becomes
     * SimpleVacancyNetworkError.
     */
    override suspend fun rejectVacancy(uuid: String, id: Int): SimpleVacancyNetworkEntity {
        return networkRequest {
            repository.rejectVacancy(if (uuid.isEmpty()) null else uuid, id)
        }
    }

    /**
     * Same pattern as rejectVacancy, but calls repository.selectVacancy.
     */
    override suspend fun selectVacancy(uuid: String, id: Int): SimpleVacancyNetworkEntity {
        return networkRequest {
            repository.selectVacancy(if (uuid.isEmpty()) null else uuid, id)
        }
    }
}
