/*
 * Turns the tags "Yes" and "No" into constants; any other string, including "yes", gives
 * Undefined.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class SelfEmplState(val tag: String) {
    Undefined(""),
    Yes("Yes"),
    No("No");

    companion object {
        fun getValue(value: String): SelfEmplState {
            return entries.firstOrNull { it.tag == value } ?: Undefined
        }
    }
}
