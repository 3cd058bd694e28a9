/*
 * A MessageState singleton with no payload; as a data object it has generated equals and a
 * readable toString.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

data object MessageCategoriesState: MessageState()
