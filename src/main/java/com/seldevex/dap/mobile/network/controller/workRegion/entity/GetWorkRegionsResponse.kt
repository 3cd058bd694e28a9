/*
 * Top-level Gson model of the work regions response: embedded is nullable, and page carries the
 * paging data.
 */
package com.seldevex.dap.mobile.network.controller.workRegion.entity

import com.google.gson.annotations.SerializedName

data class GetWorkRegionsResponse(
    @SerializedName("_embedded")
    val embedded: GetWorkRegionsEmbedded?,
    @SerializedName("page")
    val page: Page
)
