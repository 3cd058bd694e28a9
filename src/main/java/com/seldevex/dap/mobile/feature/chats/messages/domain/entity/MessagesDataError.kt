package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

/**
 * Loading the messages failed; message is the network error text.
 */
data class MessagesDataError(val message: String) : MessagesDataEntity()
