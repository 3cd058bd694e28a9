/*
 * Enumerates overbooking types, each keyed by a tag string.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

enum class ProjectOverbookingType(val tag: String) {
    Undefined(""),
    Number("NUMBER"),
    Percent("PERCENT");

    companion object {
        fun getValue(tag: String?): ProjectOverbookingType {
            // The match is exact: "PERCENT" gives Percent, while null or any unmatched tag gives
            // Undefined.
            return ProjectOverbookingType.entries.firstOrNull { it.tag == tag } ?: Undefined
        }
    }
}
