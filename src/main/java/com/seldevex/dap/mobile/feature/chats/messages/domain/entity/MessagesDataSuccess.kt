/*
 * A MessagesDataEntity success variant wrapping a list of MessageData; an empty list still counts
 * as success.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.message.MessageData

data class MessagesDataSuccess(val messages: List<MessageData>): MessagesDataEntity()
