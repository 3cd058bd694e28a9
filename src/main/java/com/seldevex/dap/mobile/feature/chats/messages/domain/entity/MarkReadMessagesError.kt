/*
 * A MarkReadMessagesEntity failure case with no payload, so callers only check its type.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

data object MarkReadMessagesError: MarkReadMessagesEntity()
