/*
 * Two filter section kinds, with no data beyond name and ordinal.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class FilterSectionType {
    CategoriesFilter,
    CategoriesFilterInfo
}
