/*
 * Declares what a messages screen asks of its interactor: load messages as a state, open or leave
 * a message through a navigation controller, and build string parameter maps.
 */
package com.seldevex.dap.mobile.feature.chats.messages

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesDataState
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItemType

interface IMessagesInteractor {

    suspend fun getMessages(): MessagesDataState

    suspend fun openMessage(
        message: ChatMessageItem,
        hostController: NavHostController,
    )

    fun getParams(): Map<String, String>
    /**
     * Overload keyed by a message item type.
     */
    fun getParams(type: ChatMessageItemType): Map<String, String>

    fun goBack(hostController: NavHostController)
}
