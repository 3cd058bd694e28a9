/*
 * Holds unread-message counts as a total plus two further named counts, each defaulting to 0.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.message

data class MessagesUnreadData(
    val total: Int = 0,
    val ventra: Int = 0,
    val fns: Int = 0
)
