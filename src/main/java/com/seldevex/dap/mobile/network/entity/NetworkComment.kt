/*
 * Wraps one comment string as a JSON object keyed comment.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkComment(
    @SerializedName(value = "comment")
    var comment: String = ""
)
