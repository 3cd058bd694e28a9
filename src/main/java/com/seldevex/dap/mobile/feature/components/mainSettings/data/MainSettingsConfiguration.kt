/*
 * A process-wide singleton keeps the latest main-screen settings and serves them through
 * IMainSettingsConfiguration. updateMainSettings replaces all stored values from one
 * MainScreenSettings. Each list getter returns a new list built from its set, so callers cannot
 * change the stored contents.
 */
package com.seldevex.dap.mobile.feature.components.mainSettings.data

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.CategoryFilter
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.MainScreenSettings
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.QuickFilter
import com.seldevex.dap.mobile.feature.components.mainSettings.IMainSettingsConfiguration
import java.util.concurrent.CopyOnWriteArraySet

object MainSettingsConfiguration : IMainSettingsConfiguration {
    /**
     * CopyOnWriteArraySet keeps insertion order and drops duplicates, so brands given as [3, 5, 3]
     * are stored and read back as [3, 5].
     */
    private val quickFilterSet = CopyOnWriteArraySet<QuickFilter>()

    private val brandsFilterSet = CopyOnWriteArraySet<Int>()

    private val cityGroupsFilterSet = CopyOnWriteArraySet<Int>()

    private val categoriesFilter = CopyOnWriteArraySet<CategoryFilter>()

    override val quickFilters: List<QuickFilter>
        get() = quickFilterSet.toList()

    override val brandFilters: List<Int>
        get() = brandsFilterSet.toList()

    override val cityGroupsFilters: List<Int>
        get() = cityGroupsFilterSet.toList()

    private var supportValue = ""

    override val support: String
        get() = supportValue

    /**
     * Clears every set before adding, so values from an earlier call never linger; the new
     * contents replace the old ones rather than merging with them.
     */
    fun updateMainSettings(item: MainScreenSettings) {
        quickFilterSet.clear()
        brandsFilterSet.clear()
        cityGroupsFilterSet.clear()
        categoriesFilter.clear()
        supportValue = item.support
        quickFilterSet.addAll(item.quickFilters)
        brandsFilterSet.addAll(item.brands)
        cityGroupsFilterSet.addAll(item.cityGroups)
        categoriesFilter.addAll(item.categories)
    }
}
