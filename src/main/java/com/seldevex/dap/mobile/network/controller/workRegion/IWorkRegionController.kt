/*
 * Suspend contract for fetching work regions (all available, the current user's, or those for a
 * coordinate) and for saving a region list keyed by an Int executor id or a String installation
 * id, returning entity and state objects.
 */
package com.seldevex.dap.mobile.network.controller.workRegion

import com.seldevex.dap.mobile.network.controller.workRegion.entity.SaveWorkRegionsNetworkState
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion

interface IWorkRegionController {
  suspend fun getCurrentUserWorkRegions(): WorkRegionNetworkEntity
  suspend fun getWorkRegionByLocation(latitude: Double, longitude: Double): WorkRegionNetworkEntity
  suspend fun getWorkRegions(): WorkRegionNetworkEntity
  suspend fun saveWorkRegions(executorId: Int, regions: List<NetworkWorkRegion>): SaveWorkRegionsNetworkState
  suspend fun saveWorkRegions(installationId: String, regions: List<NetworkWorkRegion>): SaveWorkRegionsNetworkState
}
