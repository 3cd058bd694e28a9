/*
 * Second success result with the same mall-list shape, kept as its own type so callers can tell
 * the two apart.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData

data class GetMallsSuccessComplete(val malls: List<MallData>) : GetMallsEntity()
