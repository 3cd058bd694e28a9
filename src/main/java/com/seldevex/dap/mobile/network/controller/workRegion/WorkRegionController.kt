/*
 * Thin entry point that forwards every call unchanged to the injected IWorkRegionInteractor,
 * adding no mapping, caching or error handling, so all response interpretation happens there. The
 * constructor is marked for javax.inject so a DI container supplies the interactor.
 */
package com.seldevex.dap.mobile.network.controller.workRegion

import com.seldevex.dap.mobile.network.controller.workRegion.entity.SaveWorkRegionsNetworkState
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion
import javax.inject.Inject

class WorkRegionController @Inject constructor(
  private val interactor: IWorkRegionInteractor
): IWorkRegionController {
  override suspend fun getWorkRegions(): WorkRegionNetworkEntity {
    return interactor.getWorkRegions()
  }

  override suspend fun getCurrentUserWorkRegions(): WorkRegionNetworkEntity {
    return interactor.getCurrentUserWorkRegions()
  }

  override suspend fun getWorkRegionByLocation(latitude: Double, longitude: Double): WorkRegionNetworkEntity {
    return interactor.getWorkRegionByLocation(latitude, longitude)
  }

  /**
   * Kotlin overload resolution picks this version for an Int id and the next one for a String id;
   * both pass the list through as given.
   */
  override suspend fun saveWorkRegions(
    executorId: Int,
    regions: List<NetworkWorkRegion>
  ): SaveWorkRegionsNetworkState {
    return interactor.saveWorkRegions(executorId, regions)
  }

  override suspend fun saveWorkRegions(
    installationId: String,
    regions: List<NetworkWorkRegion>
  ): SaveWorkRegionsNetworkState {
    return interactor.saveWorkRegions(installationId, regions)
  }
}
