/*
 * Success result carrying the loaded FiltersData; data class equality compares only that payload.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.filters.FiltersData

data class GetFiltersSuccess(val filters: FiltersData) : GetFiltersEntity() {
}
