/*
 * A MarkReadMessagesEntity success case with no data, so callers only match its type.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

data object MarkReadMessagesSuccess: MarkReadMessagesEntity()
