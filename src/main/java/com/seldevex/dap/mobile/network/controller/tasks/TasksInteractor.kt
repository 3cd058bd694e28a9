package com.seldevex.dap.mobile.network.controller.tasks

import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptShiftsNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptShiftsNetworkError
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptShiftsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkError
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkSuccess
import com.seldevex.dap.mobile.network.controller.tasks.entity.CancelShiftsNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.CancelShiftsNetworkError
import com.seldevex.dap.mobile.network.controller.tasks.entity.CancelShiftsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.tasks.entity.ClientTasksNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.ClientTasksNetworkError
import com.seldevex.dap.mobile.network.controller.tasks.entity.ClientTasksNetworkList
import com.seldevex.dap.mobile.network.entity.NetworkListVacancyRequests
import com.seldevex.dap.mobile.network.entity.offers.NetworkAcceptShiftsData
import com.seldevex.dap.mobile.network.entity.offers.NetworkCancelShiftsData
import com.seldevex.dap.mobile.network.entity.offers.NetworkShiftsData
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import retrofit2.Response
import javax.inject.Inject

/**
 * Implements ITasksInteractor on top of ITasksNetworkRepository. Each Retrofit Response or thrown
 * exception becomes a result object, so callers get success and failure as values rather than
 * exceptions. Error details are built by errorFactory.
 */
class TasksInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: ITasksNetworkRepository
) : ITasksInteractor {
    /**
     * Shared by getClientActiveTasks and getClientActiveTasksV2. It runs the given suspend call
     * and returns ClientTasksNetworkList on a successful status or ClientTasksNetworkError
     * otherwise. It catches Throwable, so anything thrown inside the call ends as a
     * ClientTasksNetworkError.
     */
    private suspend fun networkActiveTasks(networkCall: suspend () -> Response<NetworkListVacancyRequests>): ClientTasksNetworkEntity =
        try {
            val response = networkCall()

            if (response.isSuccessful) {
                // A successful response with no body, or with null items, yields an empty list
                // rather than an error.
                ClientTasksNetworkList(response.body()?.items ?: listOf())
            } else {
                // For a non-successful status, the raw error body text (or an empty string when
                // there is none) goes to errorFactory along with the HTTP code. The factory's type
                // and message are copied into the result.
                val err = errorFactory.getNetworkError(response.errorBody()?.string() ?: "", response.code())
                ClientTasksNetworkError(err.type, err.errorMessage)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // With no response or status code available, the thrown value itself goes to the
            // factory's exception overload.
            errorFactory.getNetworkError(e).let { ClientTasksNetworkError(it.type, it.errorMessage) }
        }

    override suspend fun getClientActiveTasks(
        uuid: String,
        uuidCode: String,
        offset: Int,
        take: Int
    ): ClientTasksNetworkEntity {
        return networkActiveTasks {
            // An empty uuid is sent to the repository as null. uuidCode, offset and take are
            // forwarded unchanged.
            repository.getClientActiveTasks(
                uuid.ifEmpty { null },
                uuidCode,
                offset,
                take
            )
        }
    }

    override suspend fun getClientActiveTasksV2(
        uuid: String,
        uuidCode: String,
        offset: Int,
        take: Int
    ): ClientTasksNetworkEntity {
        return networkActiveTasks {
            // Same mapping as getClientActiveTasks; only the repository endpoint called differs.
            repository.getClientActiveTasksV2(
                uuid.ifEmpty { null },
                uuidCode,
                offset,
                take
            )
        }
    }

    override suspend fun getClientCompletedTasks(
        uuid: String,
        uuidCode: String,
        offset: Int,
        take: Int
    ): ClientTasksNetworkEntity = try {
        // Repeats the networkActiveTasks mapping inline but catches Exception instead of
        // Throwable, so a thrown Error propagates to the caller.
        var response = repository.getClientCompleteTasks(uuid.ifEmpty { null }, uuidCode, offset, take)

        if (response.isSuccessful) {
            ClientTasksNetworkList(response.body()?.items ?: listOf())
        } else {
            val err = errorFactory.getNetworkError(response.errorBody()?.string() ?: "", response.code())
            ClientTasksNetworkError(err.type, err.errorMessage)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        val err = errorFactory.getNetworkError(e)
        ClientTasksNetworkError(err.type, err.errorMessage)
    }

    override suspend fun acceptTask(uuid: String, id: Int): AcceptTaskNetworkEntity = try {
        val response = repository.acceptTask(uuid.ifEmpty { null }, id)

        if (response.isSuccessful) {
            // Success echoes back the requested id; the response body is never read.
            AcceptTaskNetworkSuccess(id)
        } else {
            val err = errorFactory.getNetworkError(response.errorBody()?.string() ?: "", response.code())
            AcceptTaskNetworkError(err.type, err.errorMessage)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        val err = errorFactory.getNetworkError(e)
        AcceptTaskNetworkError(err.type, err.errorMessage)
    }

    override suspend fun cancelShifts(uuid: String, ids: NetworkShiftsData): CancelShiftsNetworkEntity {
        return try {
            val response = repository.cancelShifts(uuid.ifEmpty { null }, ids)
            if (response.isSuccessful) {
                // A successful status alone is not enough: the body's success flag must also be
                // true. A missing body is replaced by a default-constructed
                // NetworkCancelShiftsData, so the outcome then follows that class's default for
                // success.
                if ((response.body() ?: NetworkCancelShiftsData())
                        .success
                )  CancelShiftsNetworkSuccess
                else CancelShiftsNetworkError
            } else CancelShiftsNetworkError
        } catch (e: Exception) {
            e.printStackTrace()
            // Every failure path returns the same CancelShiftsNetworkError object, which carries
            // no type or message, unlike the task methods.
            CancelShiftsNetworkError
        }
    }

    override suspend fun acceptShifts(uuid: String, ids: NetworkShiftsData): AcceptShiftsNetworkEntity {
        return try {
            val response = repository.acceptShifts(uuid.ifEmpty { null }, ids)
            if (response.isSuccessful) {
                // As in cancelShifts, a null body falls back to a default instance whose success
                // field decides the outcome.
                val shiftsData = response.body() ?: NetworkAcceptShiftsData()

                // On success, null activities are turned into an empty list.
                if (shiftsData.success) AcceptShiftsNetworkSuccess(shiftsData.activities ?: listOf())
                else AcceptShiftsNetworkError
            } else AcceptShiftsNetworkError
        } catch (e: Exception) {
            e.printStackTrace()
            AcceptShiftsNetworkError
        }
    }
}
