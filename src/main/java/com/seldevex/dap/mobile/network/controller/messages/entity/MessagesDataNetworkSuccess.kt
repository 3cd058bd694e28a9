/*
 * Successful result of a message-list call, holding the received NetworkMessageData items; the
 * list may be empty.
 */
package com.seldevex.dap.mobile.network.controller.messages.entity

import com.seldevex.dap.mobile.network.entity.NetworkMessageData

data class MessagesDataNetworkSuccess(
    val messages: List<NetworkMessageData>,
) : MessagesDataNetworkEntity()
