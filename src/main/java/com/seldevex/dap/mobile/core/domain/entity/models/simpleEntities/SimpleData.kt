/*
 * Gson-mapped status reply: "success" maps to isSuccess, and message may be null; the defaults are
 * false and "".
 */
package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

import com.google.gson.annotations.SerializedName

data class SimpleData (@field:SerializedName("success") val isSuccess: Boolean = false,
                       @field:SerializedName("message") val message: String? = "")
