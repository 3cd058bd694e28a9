/*
 * A MessageState variant holding one Int; two instances are equal when their Int values are equal.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

data class MessageCompleteJobState(val data: Int): MessageState()
