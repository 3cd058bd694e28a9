/*
 * A MessageState singleton with no payload; every reference points to the same single object.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

data object MessagePaymentState: MessageState()
