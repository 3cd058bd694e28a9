/*
 * Lists the possible outcomes of a bonus task, each tied to its string form.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

enum class BonusTaskStatus(val value: String) {
    Canceled("Canceled"),
    Completed("Completed");

    companion object {
        fun getValue(value: String?): BonusTaskStatus {
            // A null or unmatched input falls back to Completed instead of failing.
            return entries.firstOrNull { it.value == value } ?: Completed
        }
    }
}
