/*
 * Holds one link string, read from the link key and defaulting to empty.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

data class PermanentVacancies(
    @SerializedName("link")
    val link: String = ""
)
