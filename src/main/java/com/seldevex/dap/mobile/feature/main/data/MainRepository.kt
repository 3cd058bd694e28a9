/*
 * Adapts the messages, push and information network controllers to the main feature's domain
 * results. Each call switches to the injected CoroutineContext with withContext, invokes one
 * controller and maps its network result into a domain entity with a when expression. Chat-detail
 * and unsubscribe failures are split by HttpError: BadAnswer becomes an error object without a
 * message, and any other type keeps the server message. All call center failures collapse into a
 * single error object.
 */
package com.seldevex.dap.mobile.feature.main.data

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserInfoChatDetails
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.main.IMainRepository
import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterError
import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushError
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushErrorLoad
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.UserChatDetailsEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.UserChatDetailsError
import com.seldevex.dap.mobile.feature.main.domain.entity.UserChatDetailsErrorLoad
import com.seldevex.dap.mobile.feature.main.domain.entity.UserChatDetailsSuccess
import com.seldevex.dap.mobile.network.controller.information.IInformationController
import com.seldevex.dap.mobile.network.controller.information.entity.CallCenterNetworkError
import com.seldevex.dap.mobile.network.controller.information.entity.CallCenterNetworkSuccess
import com.seldevex.dap.mobile.network.controller.messages.IMessagesController
import com.seldevex.dap.mobile.network.controller.messages.entity.UserInfoChatDetailsNetworkError
import com.seldevex.dap.mobile.network.controller.messages.entity.UserInfoChatDetailsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.push.IPushController
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkError
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkSuccess
import com.seldevex.dap.mobile.network.entity.chat.NetworkUserInfoChatDetails
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Holds no mutable state of its own. The injected coroutineContext decides where every network
 * call runs, and mapNetworkEntity converts the chat details.
 */
class MainRepository @Inject constructor(
    private val messagesController: IMessagesController,
    private val informationController: IInformationController,
    private val pushController: IPushController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
) : IMainRepository {
    override suspend fun getChatUserInfo(uuid: String): UserChatDetailsEntity =
        withContext(coroutineContext) {
            // This when is used as a value and has no else branch, so it must cover every subtype
            // of the controller's result. Adding a subtype there requires a new branch here.
            when (val entity = messagesController.getChatUserInfo(uuid)) {
                is UserInfoChatDetailsNetworkError ->
                    if (entity.type == HttpError.BadAnswer)
                        // For example, an error of type BadAnswer yields the
                        // UserChatDetailsErrorLoad object and drops entity.message, while any
                        // other HttpError keeps that message inside UserChatDetailsError.
                        UserChatDetailsErrorLoad
                    else
                        UserChatDetailsError(entity.message)
                is UserInfoChatDetailsNetworkSuccess -> UserChatDetailsSuccess(mapUserData(entity.details))
            }
        }

    /**
     * Passes both tokens straight to the push controller. Success carries no data, so it maps to
     * the UnsubscribePushSuccess object.
     */
    override suspend fun unsubscribePush(authToken: String, pushToken: String): UnsubscribePushEntity =
        withContext(coroutineContext) {
            when (val entity = pushController.unsubscribePush(authToken, pushToken)) {
                is PushNetworkError ->
                    if (entity.type == HttpError.BadAnswer)
                        UnsubscribePushErrorLoad
                    else
                        UnsubscribePushError(entity.message)
                is PushNetworkSuccess -> UnsubscribePushSuccess
            }
        }

    override suspend fun getCallCenterNumber(): CallCenterEntity =
        withContext(coroutineContext) {
            // Unlike the other calls, every network error maps to the same CallCenterError, and
            // success keeps only the phone field of the returned item.
            when (val entity = informationController.getCallCenterNumber()) {
                is CallCenterNetworkError -> CallCenterError
                is CallCenterNetworkSuccess -> CallCenterSuccess(entity.item.phone)
            }
        }

    /**
     * Delegates to MapNetworkEntity, so the network chat-details model becomes the domain
     * UserInfoChatDetails inside the same withContext block as the request.
     */
    private fun mapUserData(item: NetworkUserInfoChatDetails): UserInfoChatDetails {
        return mapNetworkEntity.mapNetworkUserInfoChatDetails(item)
    }

}
