/*
 * Declares operations on offer filters: refreshing them, producing filter data from given filters
 * for an update or view type, and fetching the offers city id.
 */
package com.seldevex.dap.mobile.feature.components.filters

import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersUpdatedType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData

interface IFiltersInteractor {
    suspend fun updateOfferFilters()
    suspend fun getOfferFilters(filters: OffersFilterData, type: FiltersUpdatedType): OffersFilterData
    suspend fun getOfferFiltersCommon(filters: OffersFilterData, type: FiltersViewType): OffersFilterData
    suspend fun getOffersCityId(): Long
}
