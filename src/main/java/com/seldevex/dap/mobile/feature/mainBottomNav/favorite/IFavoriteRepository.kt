/*
 * The data-source contract that returns one page of offers for a uuid, starting at offset, at most
 * take items, filtered.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersEntity

interface IFavoriteRepository {
    suspend fun getOffers(uuid: String, offset: Int, take: Int, filters: OffersFilterData): OffersEntity
}
