/*
 * Resolves a string to a constant by exact, case-sensitive name match, else Default.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class WidgetClosedType {
    Default,
    Passport,
    Med,
    Snils;

    companion object {
        fun getValue(value: String): WidgetClosedType =
            values().find { it.name == value } ?: Default
    }
}
