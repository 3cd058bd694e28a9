/*
 * Wraps one date under the key date, which has no default value.
 */
package com.seldevex.dap.mobile.network.entity.work

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class NetworkWorkDate(
    @SerializedName("date") val date: ZonedDateTime
)
