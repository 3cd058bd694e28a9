/*
 * Holds one banner with an id and an optional image and link, mapped from JSON by Gson.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null,
)
