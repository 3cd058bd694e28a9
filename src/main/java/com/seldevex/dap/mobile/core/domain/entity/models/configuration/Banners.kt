/*
 * Groups a list of Banner entries under a position, with an empty list by default.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

data class Banners(
    @SerializedName("position") val position: Int = 0,
    @SerializedName("banners") val banners: List<Banner> = emptyList(),
)
