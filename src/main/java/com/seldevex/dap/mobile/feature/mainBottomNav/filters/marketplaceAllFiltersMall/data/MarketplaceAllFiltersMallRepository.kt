/*
 * Loads one page of malls from the filters network controller on the injected coroutine context
 * and turns the network result into a domain GetMallsEntity. A network error becomes
 * GetMallsError. A success is mapped to MallData and then classed either as a page that may have
 * more after it or as the final page.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.data

import javax.inject.Inject
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsError
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsSuccessComplete
import com.seldevex.dap.mobile.network.controller.filters.IFiltersController
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkMallsError
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkMallsSuccess
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class MarketplaceAllFiltersMallRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val filtersController: IFiltersController,
) : IMarketplaceAllFiltersMallRepository {

    /**
     * The controller call and the mapping both run inside withContext(coroutinesContext), so the
     * caller suspends until the classified result is ready.
     */
    override suspend fun getMalls(
        uuid: String,
        cityGroupId: Long,
        page: Int,
        offset: Int,
    ): GetMallsEntity = withContext(coroutinesContext) {
        when (val response = filtersController.getMalls(uuid, cityGroupId, page, offset)) {
            is GetNetworkMallsError -> GetMallsError
            is GetNetworkMallsSuccess -> {
                val mapperItems = mapNetworkEntity.mapNetworkMalls(response.malls.content)
                // A page whose length equals offset is not treated as the last one. With offset
                // 20, a page of 20 gives GetMallsSuccess, while 7 or 0 give
                // GetMallsSuccessComplete.
                if (response.malls.content.size == offset) {
                    GetMallsSuccess(mapperItems)
                } else {
                    GetMallsSuccessComplete(mapperItems)
                }
            }
        }
    }
}
