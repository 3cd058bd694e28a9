/*
 * Performs the document network calls through the repository and turns every outcome into a result
 * entity instead of letting errors escape. Each public method calls the repository once, first
 * turning an empty uuid into null. A successful HTTP response becomes a success entity. Error
 * responses and thrown exceptions go through the error factory, except for the banner-shown call,
 * which reports every failure as one shared error object. Image deletion uses the shared
 * networkRequest helper, while the other two methods repeat its pattern inline because their
 * result types differ.
 */
package com.seldevex.dap.mobile.network.controller.documents

import com.seldevex.dap.mobile.network.controller.documents.entity.SendRejectDocumentShownEntity
import com.seldevex.dap.mobile.network.controller.documents.entity.SendRejectDocumentShownError
import com.seldevex.dap.mobile.network.controller.documents.entity.SendRejectDocumentShownSuccess
import com.seldevex.dap.mobile.network.controller.documents.entity.UserNetworkDocumentInfoEntity
import com.seldevex.dap.mobile.network.controller.documents.entity.UserNetworkDocumentInfoError
import com.seldevex.dap.mobile.network.controller.documents.entity.UserNetworkDocumentInfoSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkDocumentInfo
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import retrofit2.Response
import javax.inject.Inject

class DocumentsInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IDocumentsRepository
) : IDocumentsInteractor {
    // Runs the call and maps the response or any thrown exception to a simple success/error entity
    private suspend fun networkRequest(networkCall: suspend () -> Response<NetworkSimpleData>): UserSimpleNetworkEntity =
        try {
            val response = networkCall()
            // Only the HTTP status decides the result; the NetworkSimpleData body of a successful
            // response is not read.
            if (response.isSuccessful) {
                UserSimpleNetworkSuccess
            } else {
                // A missing error body falls back to an empty string, which the factory receives
                // together with the status code (for example 404) to build the error type and
                // message.
                val errorData = errorFactory.getNetworkError(response.errorBody()?.string() ?: "", response.code())
                UserSimpleNetworkError(errorData.type, errorData.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Thrown exceptions have no status code or body, so the factory's exception overload
            // builds the error data instead.
            val errorData = errorFactory.getNetworkError(e)
            UserSimpleNetworkError(errorData.type, errorData.errorMessage)
        }

    override suspend fun deleteDocumentImage(uuid: String, documentId: Int, imageId: Int): UserSimpleNetworkEntity =
        networkRequest {
            // An empty uuid becomes null so Retrofit leaves the uuid header out of the request
            // instead of sending it blank.
            repository.deleteDocumentImage(
                uuid = uuid.ifEmpty { null },
                documentId = documentId,
                imageId = imageId
            )
        }

    override suspend fun getDocument(uuid: String, documentId: Long): UserNetworkDocumentInfoEntity {
        return try {
            val response = repository.getDocument(uuid = uuid.ifEmpty { null }, documentId = documentId)
            if (response.isSuccessful) {
                // A successful response with no body still counts as success and yields a
                // placeholder with default (empty) fields.
                UserNetworkDocumentInfoSuccess(
                    response.body() ?: NetworkDocumentInfo()
                )
            } else {
                // Unlike networkRequest, this keeps only the message; the error type from the
                // factory is dropped because the document error entity holds just a message.
                val errorData = errorFactory.getNetworkError(response.errorBody()?.string() ?: "", response.code())
                UserNetworkDocumentInfoError(errorData.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val errorData = errorFactory.getNetworkError(e)
            UserNetworkDocumentInfoError(errorData.errorMessage)
        }
    }

    /**
     * Reports only whether the banner-shown update worked: non-2xx statuses and exceptions both
     * return the same error object with no message or type, and the error factory is not used.
     */
    override suspend fun sendRejectDocumentShown(uuid: String, documentId: Int): SendRejectDocumentShownEntity {
        return try {
            val response = repository.sendRejectDocumentShown(uuid = uuid.ifEmpty { null }, documentId = documentId)
            if (response.isSuccessful) {
                SendRejectDocumentShownSuccess
            } else {
                SendRejectDocumentShownError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SendRejectDocumentShownError
        }
    }
}
