/*
 * Filter view modes. getValue matches the tag by name and falls back to Main when no name matches.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

enum class FiltersViewType {
    Main,
    Filters;

    companion object {
        fun getValue(tag: String): FiltersViewType =
            values().firstOrNull { it.name == tag } ?: Main
    }
}
