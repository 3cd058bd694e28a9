package com.seldevex.dap.mobile.core.domain.entity.models.message

import sh.JsonName

/**
 * The ids are sent in the given order; duplicates and an empty list are not filtered here.
 */
data class MessagesUpdateRequest(
    @JsonName("messageIds")
    val messageIds: List<Int>
)
