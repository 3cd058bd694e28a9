/*
 * Declares a suspending outlet search by uuid, brand id and query text.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest

import com.seldevex.dap.mobile.feature.components.outletSuggest.domain.entity.OutletSearchEntity

interface IAddressSuggestRepository {
    suspend fun findOutlet(uuid: String, brandId: Long, query: String): OutletSearchEntity
}
