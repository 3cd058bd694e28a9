/*
 * Gson model of the embedded block, where the JSON key city-groups fills the regions list.
 */
package com.seldevex.dap.mobile.network.controller.workRegion.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion

data class GetWorkRegionsEmbedded(
    @SerializedName("city-groups")
    val regions: List<NetworkWorkRegion>
)
