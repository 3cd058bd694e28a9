/*
 * Failed result of a message-list call, carrying only a text message.
 */
package com.seldevex.dap.mobile.network.controller.messages.entity

data class MessagesDataNetworkError(
    val message: String,
) : MessagesDataNetworkEntity()
