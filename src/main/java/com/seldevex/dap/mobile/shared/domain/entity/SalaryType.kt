/*
 * Salary level enum, each entry paired with its raw lowercase string.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class SalaryType(val value: String) {
    Normal("normal"),
    Increased("increased"),
    Reduced("reduced");

    companion object {
        fun getValue(value: String): SalaryType {
            // Matching is exact and case-sensitive, so "REDUCED" or any unknown text yields
            // Normal.
            return entries.firstOrNull { it.value == value } ?: Normal
        }
    }
}
