/*
 * Failure outcome of fetching work regions, carrying a message that describes the error.
 */
package com.seldevex.dap.mobile.network.controller.workRegion.entity

data class WorkRegionNetworkError(val message: String) : WorkRegionNetworkEntity()
