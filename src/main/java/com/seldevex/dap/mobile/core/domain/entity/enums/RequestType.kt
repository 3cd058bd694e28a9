/*
 * Lists request states that Gson reads from JSON strings of the same name.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class RequestType {
    /**
     * Only an empty JSON string maps to this constant.
     */
    @SerializedName("")
    UNDEFINDED,
    @SerializedName("REQUEST_AVAILABLE")
    REQUEST_AVAILABLE,
    @SerializedName("REQUEST_APPROVED")
    REQUEST_APPROVED,
    @SerializedName("REQUEST_COMPLETE")
    REQUEST_COMPLETE
}
