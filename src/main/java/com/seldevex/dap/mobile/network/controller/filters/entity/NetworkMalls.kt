/*
 * Gson wrapper for the malls response, holding the "content" array, which is empty by default.
 */
package com.seldevex.dap.mobile.network.controller.filters.entity

import com.google.gson.annotations.SerializedName

data class NetworkMalls(
  @SerializedName("content")
  val content: List<NetworkMall> = listOf(),
)
