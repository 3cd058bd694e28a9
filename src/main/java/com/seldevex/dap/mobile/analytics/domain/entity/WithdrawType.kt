/*
 * Maps withdrawal outcome tags such as "NoCard" or "Success" to constants by exact tag match, and
 * returns Undefined rather than null for unrecognized strings.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class WithdrawType(val tag: String) {
    Undefined(""),
    NoCard("NoCard"),
    InvalidCard("InvalidCard"),
    NoStatus("NoStatus"),
    NoPartnership("NoPartnership"),
    Success("Success");

    companion object {
        fun getValue(value: String): WithdrawType {
            return entries.firstOrNull { it.tag == value } ?: Undefined
        }
    }
}
