/*
 * Mirrors the controller contract one for one and is the layer the controller delegates to; its
 * implementation turns HTTP responses and thrown exceptions into WorkRegionNetworkEntity or
 * SaveWorkRegionsNetworkState values.
 */
package com.seldevex.dap.mobile.network.controller.workRegion

import com.seldevex.dap.mobile.network.controller.workRegion.entity.SaveWorkRegionsNetworkState
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion

interface IWorkRegionInteractor {
  suspend fun getCurrentUserWorkRegions(): WorkRegionNetworkEntity
  suspend fun getWorkRegionByLocation(latitude: Double, longitude: Double): WorkRegionNetworkEntity
  suspend fun getWorkRegions(): WorkRegionNetworkEntity
  suspend fun saveWorkRegions(executorId: Int, regions: List<NetworkWorkRegion>): SaveWorkRegionsNetworkState
  suspend fun saveWorkRegions(installationId: String, regions: List<NetworkWorkRegion>): SaveWorkRegionsNetworkState
}
