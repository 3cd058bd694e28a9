/*
 * Fetches chat data through IMessagesNetworkRepository and never lets a failure escape. Each
 * public method passes the uuid, with an empty string sent as a null header, into a private
 * wrapper or inline try block. That code picks a success entity when the response is successful,
 * builds an error from the error body and status code otherwise, and builds one from the exception
 * when the call throws. INetworkErrorFactory supplies the message text, and for user info also the
 * error type.
 */
package com.seldevex.dap.mobile.network.controller.messages

import com.seldevex.dap.mobile.network.NetworkError
import com.seldevex.dap.mobile.network.controller.messages.entity.MessageSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.messages.entity.MessageSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.messages.entity.MessageSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.messages.entity.MessagesDataNetworkEntity
import com.seldevex.dap.mobile.network.controller.messages.entity.MessagesDataNetworkError
import com.seldevex.dap.mobile.network.controller.messages.entity.MessagesDataNetworkSuccess
import com.seldevex.dap.mobile.network.controller.messages.entity.UserInfoChatDetailsNetworkEntity
import com.seldevex.dap.mobile.network.controller.messages.entity.UserInfoChatDetailsNetworkError
import com.seldevex.dap.mobile.network.controller.messages.entity.UserInfoChatDetailsNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkMessageData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.chat.NetworkUserInfoChatDetails
import com.seldevex.dap.mobile.network.entity.profile.NetworkUpdateMessages
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

internal class MessagesInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IMessagesNetworkRepository
) : IMessagesInteractor {

    /**
     * Shared by getMessages and getMessagesV2. The call is passed as a lambda so that it runs
     * inside this try block.
     */
    private suspend fun messagesRequest(
        networkCall: suspend () -> Response<List<NetworkMessageData>>
    ): MessagesDataNetworkEntity {
        try {
            with(networkCall()) {
                if (isSuccessful) {
                    // A successful response with no body counts as success with an empty list.
                    return MessagesDataNetworkSuccess(body() ?: emptyList())
                } else {
                    // With no error body the factory gets an empty string; a 500 with no body
                    // becomes getNetworkError("", 500). Only errorMessage is kept here.
                    return MessagesDataNetworkError(errorFactory.getNetworkError(errorBody()?.string() ?: "", code()).errorMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception thrown by the call, network failures included, becomes an error entity
            // through the factory's exception overload.
            return MessagesDataNetworkError(errorFactory.getNetworkError(e).errorMessage)
        }
    }

    /**
     * The response body is never read; only the status decides between the two singleton results,
     * so no error detail reaches the caller.
     */
    private suspend fun networkSimpleRequest(
        networkCall: suspend () -> Response<NetworkSimpleData>
    ): MessageSimpleNetworkEntity {
        try {
            return if (networkCall().isSuccessful) {
                MessageSimpleNetworkSuccess
            } else {
                MessageSimpleNetworkError
            }
        } catch (e: Exception) {
            // This path logs through Timber, while the others print the stack trace.
            Timber.e(e)
            return MessageSimpleNetworkError
        }
    }

    override suspend fun getChatUserInfo(uuid: String): UserInfoChatDetailsNetworkEntity {
        try {
            // An empty uuid is sent as a null header
            with(repository.getChatUserInfo(uuid.ifEmpty { null })) {
                if (isSuccessful) {
                    // A missing body is replaced with a default-constructed
                    // NetworkUserInfoChatDetails, so success always carries an object.
                    return UserInfoChatDetailsNetworkSuccess(body() ?: NetworkUserInfoChatDetails())
                } else {
                    val error = errorFactory.getNetworkError(errorBody()?.string() ?: "", code())
                    // Unlike the messages calls, this error keeps the factory's type as well as
                    // its message.
                    return UserInfoChatDetailsNetworkError(error.type, error.errorMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            return UserInfoChatDetailsNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * The repository call runs inside messagesRequest's try, so its exceptions become
     * MessagesDataNetworkError.
     */
    override suspend fun getMessages(uuid: String): MessagesDataNetworkEntity = messagesRequest {
        repository.getMessages(uuid.ifEmpty { null })
    }

    override suspend fun getMessagesV2(uuid: String): MessagesDataNetworkEntity = messagesRequest {
        repository.getMessagesV2(uuid.ifEmpty { null })
    }

    override suspend fun markMessages(uuid: String, messages: List<Int>): MessageSimpleNetworkEntity {
        // Shadows the id list with the request body built from it, before the lambda captures it.
        val messages = NetworkUpdateMessages(messages)
        return networkSimpleRequest {
            repository.markReadMessages(uuid.ifEmpty { null }, messages)
        }
    }
}
