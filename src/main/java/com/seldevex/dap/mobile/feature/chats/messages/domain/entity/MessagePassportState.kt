/*
 * A MessageState singleton with no payload, told apart from the other variants only by its type.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

data object MessagePassportState: MessageState()
