/*
 * Parses a yes/no dialog answer string into a constant; any other string gives Undefined.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class DialogResult(val tag: String) {
    Undefined(""),
    Yes("Yes"),
    No("No");

    companion object {
        fun getValue(value: String): DialogResult =
            entries.firstOrNull{ it.tag == value } ?: Undefined
    }
}
