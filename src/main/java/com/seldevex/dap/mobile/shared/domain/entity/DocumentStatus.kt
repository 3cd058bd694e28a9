/*
 * Lists document statuses with their string values, and getValue turns a string into a status.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class DocumentStatus(val value: String) {
    Undefined(value = ""),
    Add(value = "ADD"),
    Check(value = "CHECK"),
    Approve(value = "APPROVE"),
    Reject(value = "REJECT"),
    Archived(value = "ARCHIVED");

    companion object {
        fun getValue(value: String): DocumentStatus {
            // Only an exact, case-sensitive match counts, so any other string, such as "add",
            // yields Undefined.
            return entries.firstOrNull { it.value == value } ?: Undefined
        }
    }
}
