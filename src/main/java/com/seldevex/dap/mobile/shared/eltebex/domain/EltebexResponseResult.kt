/*
 * Closed set of result shapes: a list of support messages, a created message's user id and
 * creation time, or a message count.
 */
package com.seldevex.dap.mobile.shared.eltebex.domain

import com.seldevex.dap.mobile.shared.support.entity.SupportMessage

sealed class EltebexResponseResult {
    class Messages(val messages: List<SupportMessage>) : EltebexResponseResult()
    class MessageCreated(val userId: Long, val createdAt: Long) : EltebexResponseResult()
    class MessageCount(val count: Int) : EltebexResponseResult()
}
