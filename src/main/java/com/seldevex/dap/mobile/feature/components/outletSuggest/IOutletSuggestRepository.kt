/*
 * Data source contract for one suspending outlet search by brand and query, paged by page and
 * size.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest

import com.seldevex.dap.mobile.feature.components.outletSuggest.domain.entity.OutletSearchEntity

interface IOutletSuggestRepository {
    suspend fun findOutlet(uuid: String, brandId: Long, query: String, page: Int, size: Int): OutletSearchEntity
}
