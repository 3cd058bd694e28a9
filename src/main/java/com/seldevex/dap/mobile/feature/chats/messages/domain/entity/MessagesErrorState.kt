package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

/**
 * Loading failed and the screen shows a full error with message.
 */
data class MessagesErrorState(val message: String) : MessagesDataState()
