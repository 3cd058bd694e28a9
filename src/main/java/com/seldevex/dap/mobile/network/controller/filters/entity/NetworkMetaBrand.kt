/*
 * Holds one brand parsed by Gson; JSON keys that are absent keep the defaults declared below.
 */
package com.seldevex.dap.mobile.network.controller.filters.entity

import com.google.gson.annotations.SerializedName

/**
 * mainIcon is the only nullable field, so an explicit JSON null stays null instead of taking the
 * empty default.
 */
data class NetworkMetaBrand(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("mainIcon")
    val mainIcon: String? = "",
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("showInShortList")
    val showInShortList: Boolean = false
)
