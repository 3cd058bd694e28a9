/*
 * Contract for reading the stored quick filters and updating them with a new list.
 */
package com.seldevex.dap.mobile.feature.components.quickFilters

import com.seldevex.dap.mobile.shared.domain.entity.QuickFilter

interface IQuickFiltersConfiguration {

    fun getQuickFilters(): List<QuickFilter>

    fun updateQuickFilters(items: List<QuickFilter>)
}
