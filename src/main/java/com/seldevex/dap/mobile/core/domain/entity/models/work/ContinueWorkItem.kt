/*
 * Holds one Gson-mapped flag read from the "continueWork" JSON field.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.work

import com.google.gson.annotations.SerializedName

class ContinueWorkItem(
    @SerializedName("continueWork")
    val continueWork: Boolean
)
