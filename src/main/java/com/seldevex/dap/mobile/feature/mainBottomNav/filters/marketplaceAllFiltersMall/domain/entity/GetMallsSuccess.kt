/*
 * Success result that wraps a list of MallData malls.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData

data class GetMallsSuccess(val malls: List<MallData>) : GetMallsEntity()
