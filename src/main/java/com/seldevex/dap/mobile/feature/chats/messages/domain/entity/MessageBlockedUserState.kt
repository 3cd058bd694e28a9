/*
 * A MessageState singleton with no payload, matched in a when expression by its type alone.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

data object MessageBlockedUserState: MessageState()
