/*
 * Holds a response's "_embedded" and "_links" JSON objects, read by Gson into nullable fields.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName as JsonName

data class CheckNewAppVersionResponse(
    @JsonName("_embedded") val embedded: ForceUpdateEmbedded?,
    @JsonName("_links") val links: NetworkLinks?
)
