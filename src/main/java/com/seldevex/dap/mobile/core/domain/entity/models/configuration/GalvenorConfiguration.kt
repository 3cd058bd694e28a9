/*
 * Holds one Gson-mapped flag, read from the ForceGalvenorInitialization key and defaulting to
 * false.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

data class GalvenorConfiguration(
    @SerializedName("ForceGalvenorInitialization")
    val forceInit: Boolean = false
)
