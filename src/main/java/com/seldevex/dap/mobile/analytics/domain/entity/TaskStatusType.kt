/*
 * Maps lowercase status tags to constants, with Other rather than Undefined as the fallback, so
 * "paused" becomes Other.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class TaskStatusType(val tag: String) {
    Other(""),
    Active("active"),
    Finished("finished"),
    Cancelled("cancelled");

    companion object {
        fun getValue(value: String): TaskStatusType {
            return entries.firstOrNull { it.tag == value } ?: Other
        }
    }
}
