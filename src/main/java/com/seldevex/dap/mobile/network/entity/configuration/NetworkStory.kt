/*
 * A story from the remote configuration: name, title, cover image, an isFeatured flag and its
 * pages in list order; only type may be null.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkStory(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("isFeatured")
    val isFeatured: Boolean = false,
    @SerializedName("pages")
    val pages: List<NetworkStoryPage> = emptyList(),
    @SerializedName("type")
    val type: String? = null,
)
