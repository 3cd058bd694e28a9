/*
 * Filter routes, each with a string tag. getValue looks a route up by tag, not by name, so
 * "CatalogRoute" yields Catalog while "Catalog" falls back to Default.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

enum class FiltersRoute(
    val tag: String
) {
    Default("DefaultRoute"),
    Catalog("CatalogRoute"),
    RegionFilters("RegionFiltersRoute");

    companion object {
        fun getValue(tag: String): FiltersRoute =
            values().firstOrNull { it.tag == tag } ?: Default
    }
}
