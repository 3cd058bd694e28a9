/*
 * Contract for fetching filter data and paged malls, with each call returning a success-or-error
 * entity.
 */
package com.seldevex.dap.mobile.network.controller.filters

import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkFiltersEntity
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkMallsEntity

interface IFiltersController {
    suspend fun getFilters(uuid: String, cityGroupId: Long): GetNetworkFiltersEntity
    /**
     * FiltersInteractor sends offset as the page size, not as an item offset.
     */
    suspend fun getMalls(
        uuid: String,
        cityGroupId: Long,
        page: Int,
        offset: Int
    ): GetNetworkMallsEntity
}
