/*
 * Holds one process-wide set of quick filters. An update clears and refills the set under the
 * object's lock, and a read takes the same lock, so a read never sees the set half replaced.
 */
package com.seldevex.dap.mobile.feature.components.quickFilters.data

import com.seldevex.dap.mobile.feature.components.quickFilters.IQuickFiltersConfiguration
import com.seldevex.dap.mobile.shared.domain.entity.QuickFilter
import java.util.concurrent.CopyOnWriteArraySet

object QuickFiltersConfiguration : IQuickFiltersConfiguration {

    /**
     * Keeps insertion order and drops any filter equal to one already held.
     */
    private val storedFilters = CopyOnWriteArraySet<QuickFilter>()

    @Synchronized
    override fun getQuickFilters(): List<QuickFilter> {
        return storedFilters.toList()
    }

    @Synchronized
    override fun updateQuickFilters(items: List<QuickFilter>) {
        storedFilters.clear()
        storedFilters.addAll(items)
    }
}
