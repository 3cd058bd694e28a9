/*
 * Gson model of one exclusion filter, an id and a name defaulting to 0 and "".
 */
package com.seldevex.dap.mobile.network.controller.filters.entity

import com.google.gson.annotations.SerializedName

data class NetworkExclusionFilter(
  @SerializedName("id")
  val id: Long = 0,
  @SerializedName("name")
  val name: String = "",
)
