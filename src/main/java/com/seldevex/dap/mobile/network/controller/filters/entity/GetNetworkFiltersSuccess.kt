/*
 * Success outcome of the filters fetch, wrapping the parsed NetworkFilters payload.
 */
package com.seldevex.dap.mobile.network.controller.filters.entity

data class GetNetworkFiltersSuccess(
  val filters: NetworkFilters,
) : GetNetworkFiltersEntity()
