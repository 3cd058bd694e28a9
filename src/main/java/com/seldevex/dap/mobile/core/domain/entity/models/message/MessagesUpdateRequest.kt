/*
 * Gson payload that lists message ids under the key messageIds.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.message

import com.google.gson.annotations.SerializedName

data class MessagesUpdateRequest(
    @SerializedName("messageIds")
    val messageIds: List<Int>
)
