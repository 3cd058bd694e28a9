/*
 * Failure outcome of the filters fetch, a singleton that carries no data.
 */
package com.seldevex.dap.mobile.network.controller.filters.entity

data object GetNetworkFiltersError : GetNetworkFiltersEntity()
