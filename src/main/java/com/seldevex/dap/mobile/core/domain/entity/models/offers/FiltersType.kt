/*
 * Filter result types, each carrying a fixed integer id from 0 to 4.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

enum class FiltersType(
    val id: Int = 0
) {
    Saved(0),
    Default(1),
    Filtered(2),
    Cleared(3),
    DefaultCleared(4)
}
