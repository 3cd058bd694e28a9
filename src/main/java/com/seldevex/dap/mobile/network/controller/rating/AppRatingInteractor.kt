/*
 * Runs the app rating calls through IAppRatingNetworkRepository and turns each Retrofit Response,
 * or any Throwable thrown, into a sealed result. The need check maps every failure to one error
 * object. The two rating calls share networkRequest, which asks INetworkErrorFactory for a
 * message. That message is built from the error body and status code, or from the exception.
 */
package com.seldevex.dap.mobile.network.controller.rating

import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingNeedNetworkEntity
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingNeedNetworkError
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingNeedNetworkSuccess
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkAppRatingData
import com.seldevex.dap.mobile.network.entity.NetworkAppRatingNeedData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory

import retrofit2.Response

import timber.log.Timber
import javax.inject.Inject

internal class AppRatingInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IAppRatingNetworkRepository
) : IAppRatingInteractor {

    override suspend fun checkNeedRating(uuid: String): AppRatingNeedNetworkEntity {
        return try {
            // Here uuid is passed as given, while the rating calls below first turn an empty uuid
            // into null.
            val response = repository.checkNeedRating(uuid)
            if (response.isSuccessful) {
                // A successful response with no body is still a success and uses a default
                // NetworkAppRatingNeedData.
                val data = response.body() ?: NetworkAppRatingNeedData()
                AppRatingNeedNetworkSuccess(data)
            } else {
                AppRatingNeedNetworkError
            }
        } catch (e: Throwable) {
            Timber.e(e)
            AppRatingNeedNetworkError
        }
    }

    override suspend fun rateApp(uuid: String, request: NetworkAppRatingData): AppRatingSimpleNetworkEntity {
        return networkRequest {
            // With a null uuid, Retrofit leaves the uuid header out instead of sending it empty.
            repository.rateApp(uuid.orNull(), request)
        }
    }

    override suspend fun rateApp(uuid: String, rating: Int): AppRatingSimpleNetworkEntity {
        return networkRequest {
            repository.rateApp(uuid.orNull(), rating)
        }
    }

    private suspend fun networkRequest(
        networkCall: suspend () -> Response<NetworkSimpleData>
    ): AppRatingSimpleNetworkEntity {
        return try {
            val response = networkCall()
            if (response.isSuccessful) {
                AppRatingSimpleNetworkSuccess
            } else {
                // A missing error body becomes an empty string. The factory then reads it together
                // with the status code, for example 400.
                val errorSources = response.errorBody()?.string().orEmpty()
                val networkError = errorFactory.getNetworkError(errorSources, response.code())
                AppRatingSimpleNetworkError(networkError.errorMessage)
            }
        } catch (e: Throwable) {
            Timber.e(e)
            // For a thrown error there is no response, so the factory builds the message from the
            // exception alone.
            val networkError = errorFactory.getNetworkError(e)
            AppRatingSimpleNetworkError(networkError.errorMessage)
        }
    }

    /**
     * Only an empty string becomes null; any other string, blank ones included, is returned
     * unchanged.
     */
    private fun String.orNull() = this.ifEmpty { null }
}
