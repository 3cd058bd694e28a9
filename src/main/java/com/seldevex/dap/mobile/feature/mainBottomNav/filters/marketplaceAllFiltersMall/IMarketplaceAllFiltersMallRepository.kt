/*
 * Declares one paged fetch of malls for a city group, keyed by token, page and offset.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsEntity

interface IMarketplaceAllFiltersMallRepository {
    suspend fun getMalls(uuid: String, cityGroupId: Long, page: Int, offset: Int): GetMallsEntity
}
