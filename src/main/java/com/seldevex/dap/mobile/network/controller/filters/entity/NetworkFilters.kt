/*
 * Gson model of the full filters payload, with one list per filter kind, each keyed by its JSON
 * name; GetNetworkFiltersSuccess wraps it. Each list defaults to empty, so a kind absent from the
 * JSON reads as having no filters. Mall entries reuse NetworkMall, the same type listed in
 * NetworkMalls.
 */
package com.seldevex.dap.mobile.network.controller.filters.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.configuration.NetworkQuickFilter
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeDurationFilter
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeStartFilter

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson uses, so keys missing from the response keep these empty lists.
 */
data class NetworkFilters(
  @SerializedName("quickFilters")
  val quickFilters: List<NetworkQuickFilter> = listOf(),
  @SerializedName("metaBrandFilters")
  val metaBrandFilters: List<NetworkMetaBrand> = listOf(),
  @SerializedName("metaCategoryFilters")
  val metaCategoryFilters: List<NetworkMetaCategory> = listOf(),
  @SerializedName("timeDurationFilters")
  val timeDurationFilters: List<NetworkTimeDurationFilter> = listOf(),
  @SerializedName("timeStartFilters")
  val timeStartFilters: List<NetworkTimeStartFilter> = listOf(),
  @SerializedName("mallFilters")
  val mallFilters: List<NetworkMall> = listOf(),
  @SerializedName("exclusionFilters")
  val exclusionFilters: List<NetworkExclusionFilter> = listOf(),
)
