/*
 * A MessageState singleton with no payload; as a data object, its toString prints its name.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

data object MessageEmptyState: MessageState()
