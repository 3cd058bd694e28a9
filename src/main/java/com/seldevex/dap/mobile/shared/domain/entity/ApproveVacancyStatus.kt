/*
 * Approval statuses read from upper-case strings; getValue matches exactly and case-sensitively,
 * so "select" or an unknown value becomes Undefined.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class ApproveVacancyStatus(val value: String) {
    Undefined(""),
    Selected("SELECT"),
    Accept("ACCEPT"),
    Approved("APPROVE"),
    Rejected("REJECT"),
    Declined("DECLINE"),
    ;

    companion object {
        fun getValue(value: String) = entries.firstOrNull { it.value == value } ?: Undefined
    }
}
