/*
 * Thin implementation of IFiltersController that forwards both calls unchanged to the injected
 * IFiltersInteractor. It adds no logic, so callers get whatever entities that interactor returns.
 */
package com.seldevex.dap.mobile.network.controller.filters

import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkFiltersEntity
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkMallsEntity
import javax.inject.Inject

class FiltersController @Inject constructor(
    private val interactor: IFiltersInteractor,
) : IFiltersController {

    override suspend fun getFilters(uuid: String, cityGroupId: Long): GetNetworkFiltersEntity =
        interactor.getFilters(uuid, cityGroupId)

    /**
     * offset is passed on as is; FiltersInteractor then sends it as the page size.
     */
    override suspend fun getMalls(
        uuid: String,
        cityGroupId: Long,
        page: Int,
        offset: Int
    ): GetNetworkMallsEntity = interactor.getMalls(uuid, cityGroupId, page, offset)
}
