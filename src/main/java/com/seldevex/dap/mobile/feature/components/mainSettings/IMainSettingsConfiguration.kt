/*
 * Read-only contract for main-screen settings: quick filters, brand and city-group id lists, and a
 * support string.
 */
package com.seldevex.dap.mobile.feature.components.mainSettings

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.QuickFilter

interface IMainSettingsConfiguration {
    val quickFilters: List<QuickFilter>
    val brandFilters: List<Int>
    val cityGroupsFilters: List<Int>
    val support: String
}
