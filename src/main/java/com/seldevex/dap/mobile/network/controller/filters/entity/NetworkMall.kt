/*
 * Gson model of one mall, used in NetworkMalls and in NetworkFilters.mallFilters. The icon and
 * address are nullable with "" defaults, and the other fields default to 0, "" or false.
 */
package com.seldevex.dap.mobile.network.controller.filters.entity

import com.google.gson.annotations.SerializedName

data class NetworkMall(
  @SerializedName("id")
  val id: Long = 0,
  @SerializedName("name")
  val name: String = "",
  @SerializedName("mainIcon")
  val mainIcon: String? = "",
  @SerializedName("address")
  val address: String? = "",
  @SerializedName("priority")
  val priority: Int = 0,
  @SerializedName("showInShortList")
  val showInShortList: Boolean = false,
)
