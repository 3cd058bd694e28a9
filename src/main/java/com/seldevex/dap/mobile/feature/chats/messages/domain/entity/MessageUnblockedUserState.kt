/*
 * A MessageState singleton with no payload, a separate case from MessageBlockedUserState although
 * neither holds data.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

data object MessageUnblockedUserState: MessageState()
