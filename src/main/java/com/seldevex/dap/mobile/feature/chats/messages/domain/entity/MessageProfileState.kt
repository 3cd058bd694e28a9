/*
 * A MessageState singleton with no payload, used by name with no constructor call.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

data object MessageProfileState: MessageState()
