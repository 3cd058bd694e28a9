/*
 * Contract between the controller and the layer that maps repository responses into sealed
 * entities.
 */
package com.seldevex.dap.mobile.network.controller.filters

import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkFiltersEntity
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkMallsEntity

interface IFiltersInteractor {
    suspend fun getFilters(uuid: String, cityGroupId: Long): GetNetworkFiltersEntity
    /**
     * The page and offset values reach the repository unchanged, with offset used as size.
     */
    suspend fun getMalls(
        uuid: String,
        cityGroupId: Long,
        page: Int,
        offset: Int
    ): GetNetworkMallsEntity
}
