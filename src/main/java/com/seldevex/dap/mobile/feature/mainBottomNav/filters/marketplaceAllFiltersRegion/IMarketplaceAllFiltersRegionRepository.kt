/*
 * Declares one suspend lookup that turns a uuid and an address suggestion into a CityGroupEntity,
 * which is either a success or an error.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity

interface IMarketplaceAllFiltersRegionRepository {
    suspend fun getCityGroupBySuggest(uuid: String, suggest: Address): CityGroupEntity
}
