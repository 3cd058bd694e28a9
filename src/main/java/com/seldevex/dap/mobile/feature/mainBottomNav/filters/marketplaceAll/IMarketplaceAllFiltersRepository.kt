/*
 * Declares the data source for the filters screen: fetching the filter set for a user uuid and
 * city group id, and resolving an Address to the city group it falls in.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity.GetFiltersEntity
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity

interface IMarketplaceAllFiltersRepository {
    suspend fun getNetworkFilters(uuid: String, cityGroupId: Long): GetFiltersEntity
    suspend fun getCityGroupBySuggest(
        uuid: String,
        suggest: Address
    ): CityGroupEntity
}
