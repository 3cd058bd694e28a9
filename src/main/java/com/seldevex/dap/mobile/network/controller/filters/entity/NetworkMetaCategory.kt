/*
 * Holds one category parsed by Gson, like a brand but with a description instead of mainIcon;
 * absent keys keep the defaults below.
 */
package com.seldevex.dap.mobile.network.controller.filters.entity

import com.google.gson.annotations.SerializedName

data class NetworkMetaCategory(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("showInShortList")
    val showInShortList: Boolean = false
)
