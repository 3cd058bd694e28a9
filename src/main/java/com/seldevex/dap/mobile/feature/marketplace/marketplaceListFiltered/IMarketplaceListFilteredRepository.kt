/*
 * Loads one page of offers for a uuid, starting at offset and taking take items. The deeplink
 * variant may return null instead of an entity.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersEntity

interface IMarketplaceListFilteredRepository {

    suspend fun getOffers(uuid: String, offset: Int, take: Int, filters: OffersFilteredFilterData): OffersEntity
    suspend fun getOffersDeeplink(uuid: String, offset: Int, take: Int, filters: OffersFilteredFilterData): OffersEntity?

}
