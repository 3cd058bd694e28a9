/*
 * Maps a raw unavailability code to a constant by exact, case-sensitive match, and unknown codes
 * become Undefined.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class JobsVacancyUnavailableType(val value: String) {
    Undefined(""),
    Deleted("DELETED"),
    Taken("TAKEN");

    companion object {
        fun getValue(value: String) = JobsVacancyUnavailableType.entries.firstOrNull { it.value == value } ?: Undefined
    }

}
