/*
 * A MessageState singleton with no payload and one fixed instance, so it can be matched by type.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

data object MessageDocumentsState: MessageState()
