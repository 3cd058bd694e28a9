/*
 * Data-source contract for filter lookups: work regions, with or without a view type; main filters
 * for a user id, city group and coordinates; and a city group resolved from a suggested address.
 */
package com.seldevex.dap.mobile.feature.components.filters

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.MainFiltersEntity
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity

interface IFiltersRepository {
    suspend fun getRegions(type: FiltersViewType): List<WorkRegion>
    suspend fun getRegions(): List<WorkRegion>
    suspend fun getMainFilters(uuid: String, cityGroupId: Long, latitude: Double, longitude: Double): MainFiltersEntity
    /**
     * The result is nullable, so callers must handle getting no city group back.
     */
    suspend fun getCityGroupBySuggest(uuid: String, suggest: Address): CityGroupEntity?
}
