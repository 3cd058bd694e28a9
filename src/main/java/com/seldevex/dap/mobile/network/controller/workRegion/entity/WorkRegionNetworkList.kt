/*
 * Success outcome of a work region fetch, wrapping the list of regions, which may be empty.
 */
package com.seldevex.dap.mobile.network.controller.workRegion.entity

import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion

data class WorkRegionNetworkList(val regions: List<NetworkWorkRegion>) : WorkRegionNetworkEntity()
