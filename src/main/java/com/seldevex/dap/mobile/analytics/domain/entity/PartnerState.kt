/*
 * Maps partner-state tags to constants by exact match, so "Not granted", with its space, gives
 * NotGranted.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class PartnerState(val tag: String) {
    Undefined(""),
    Granted("Granted"),
    Requested("Requested"),
    NotGranted("Not granted");

    companion object {
        fun getValue(value: String): PartnerState {
            return entries.firstOrNull { it.tag == value } ?: Undefined
        }
    }
}
