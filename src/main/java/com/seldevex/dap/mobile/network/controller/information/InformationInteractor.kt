/*
 * Turns calls on two injected repositories into result entities. Each public method awaits a
 * Retrofit Response and maps a successful one to a success entity, putting an empty default in
 * place of a null body. A non-success status or any thrown Exception becomes the matching error
 * object after its stack trace is printed. The two mark-read methods build a request body and hand
 * the call to a shared private helper that reports only success or failure. No state is held
 * besides the two repositories, so calls may come in any order.
 */
package com.seldevex.dap.mobile.network.controller.information

import com.seldevex.dap.mobile.network.controller.information.entity.CallCenterNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.CallCenterNetworkError
import com.seldevex.dap.mobile.network.controller.information.entity.CallCenterNetworkSuccess
import com.seldevex.dap.mobile.network.controller.information.entity.InfoSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.InfoSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.information.entity.InfoSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.information.entity.LinksNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.LinksNetworkError
import com.seldevex.dap.mobile.network.controller.information.entity.LinksNetworkList
import com.seldevex.dap.mobile.network.controller.information.entity.NewsNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.NewsNetworkError
import com.seldevex.dap.mobile.network.controller.information.entity.NewsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.information.entity.TutorialNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.TutorialNetworkError
import com.seldevex.dap.mobile.network.controller.information.entity.TutorialNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkCallCenter
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.configuration.NetworkUpdateInfoMessage
import com.seldevex.dap.mobile.network.entity.configuration.NetworkUpdateInfoSheet
import com.seldevex.dap.mobile.network.entity.links.NetworkAboutVentraLinks

import retrofit2.Response
import javax.inject.Inject

/**
 * Call-center number and news go through repositorySdr, while links, both tutorial overloads and
 * both mark-read calls go through repository.
 */
internal class InformationInteractor @Inject constructor(
    private val repository: IInformationNetworkRepository,
    private val repositorySdr: IInformationSdrNetworkRepository
) : IInformationInteractor {

    /**
     * Invokes the supplied call and gives InfoSimpleNetworkSuccess only when isSuccessful is true,
     * meaning a 2xx status; the response body is never read.
     */
    private suspend fun networkRequest(
        networkCall: suspend () -> Response<NetworkSimpleData>
    ): InfoSimpleNetworkEntity = try {
        val response = networkCall()
        if (response.isSuccessful) {
            InfoSimpleNetworkSuccess
        } else {
            InfoSimpleNetworkError
        }
    } catch (ex: Exception) {
        // The exception is printed and swallowed, so callers see only InfoSimpleNetworkError and
        // never the cause.
        ex.printStackTrace()
        InfoSimpleNetworkError
    }

    override suspend fun getAllLinks(platform: String): LinksNetworkEntity {
        return try {
            val response = repository.getAllLinks(platform)
            if (response.isSuccessful) {
                // A successful response with a null body, such as a 204, still counts as success
                // and carries an empty NetworkAboutVentraLinks() instead.
                LinksNetworkList(
                    response.body() ?: NetworkAboutVentraLinks()
                )
            } else {
                LinksNetworkError
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            LinksNetworkError
        }
    }

    override suspend fun getCallCenterNumber(): CallCenterNetworkEntity {
        return try {
            val response = repositorySdr.getCallCenterNumber()
            if (response.isSuccessful) {
                // A null body on success is replaced by a default NetworkCallCenter(), so callers
                // can't tell an empty reply from a real one by type.
                CallCenterNetworkSuccess(
                    response.body() ?: NetworkCallCenter()
                )
            } else {
                CallCenterNetworkError
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            CallCenterNetworkError
        }
    }

    /**
     * Role and version go to the repository unchanged; a successful reply without a body becomes
     * an empty news list.
     */
    override suspend fun getNews(role: String, version: String): NewsNetworkEntity {
        return try {
            val response = repositorySdr.getNews(role, version)
            if (response.isSuccessful) {
                NewsNetworkSuccess(
                    response.body() ?: listOf()
                )
            } else {
                NewsNetworkError
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            NewsNetworkError
        }
    }

    override suspend fun getTutorials(): TutorialNetworkEntity {
        return try {
            val response = repository.getTutorials()
            if (response.isSuccessful) {
                // A successful reply with no body yields an empty tutorial list rather than an
                // error.
                TutorialNetworkSuccess(
                    response.body() ?: listOf()
                )
            } else {
                TutorialNetworkError
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            TutorialNetworkError
        }
    }

    override suspend fun markReadMessages(uuid: String, messages: List<Long>): InfoSimpleNetworkEntity {
        // The message ids are wrapped as given, so an empty list is still sent as a request.
        val request = NetworkUpdateInfoMessage(
            messages
        )
        return networkRequest {
            // An empty uuid is sent as null, and any non-empty uuid is passed through unchanged.
            repository.markReadMessages(uuid.ifEmpty { null }, request)
        }
    }

    override suspend fun markReadSheets(uuid: String, id: Int): InfoSimpleNetworkEntity {
        val request = NetworkUpdateInfoSheet(
            id
        )
        return networkRequest {
            // Same uuid rule as markReadMessages: empty becomes null before the call.
            repository.markReadSheets(uuid.ifEmpty { null }, request)
        }
    }

    /**
     * Same mapping as the parameterless getTutorials, except that the role is passed to the
     * repository call.
     */
    override suspend fun getTutorials(role: String): TutorialNetworkEntity {
        return try {
            val response = repository.getTutorials(role)
            if (response.isSuccessful) {
                TutorialNetworkSuccess(
                    response.body() ?: listOf()
                )
            } else {
                TutorialNetworkError
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            TutorialNetworkError
        }
    }

}
