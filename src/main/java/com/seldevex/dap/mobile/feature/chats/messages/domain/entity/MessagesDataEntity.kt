/*
 * Sealed result base that MessagesDataSuccess extends with its list of MessageData.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

sealed class MessagesDataEntity
