/*
 * Filter states. getValue matches a tag to a constant's exact name and returns Default for any
 * unknown tag instead of throwing.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

enum class FilterState {
    Default,
    Categories,
    Brands,
    Address,
    Malls;

    companion object {
        fun getValue(tag: String): FilterState =
            values().firstOrNull { it.name == tag } ?: Default
    }
}
