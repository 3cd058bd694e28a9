/*
 * Kinds of filter update. getValue returns the constant whose name equals the tag, or Default when
 * no name matches.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

enum class FiltersUpdatedType {
    Default,
    CommonOffers,
    CommonMain,
    FirstChoice;

    companion object {
        fun getValue(tag: String): FiltersUpdatedType =
            values().firstOrNull { it.name == tag } ?: Default
    }
}
