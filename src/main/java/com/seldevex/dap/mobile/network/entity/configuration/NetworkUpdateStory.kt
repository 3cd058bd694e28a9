/*
 * Gson payload pairing a page id with the id of the chosen answer.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName as JsonName

data class NetworkUpdateStory(
    @JsonName("pageId")
    val pageId: Int,
    @JsonName("answerId")
    val answerId: Int
)
