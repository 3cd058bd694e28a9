/*
 * Resolves a start-source tag to TaskCard or Widget by exact, case-sensitive match, falling back
 * to Undefined.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class StartType(val tag: String) {
    Undefined(""),
    TaskCard("TaskCard"),
    Widget("Widget");

    companion object {
        fun getValue(value: String): StartType {
            return entries.firstOrNull { it.tag == value } ?: Undefined
        }
    }
}
