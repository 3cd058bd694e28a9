/*
 * Blocking states read from strings; getValue returns Undefined for unmatched input instead of
 * throwing.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class BlockedByTaxpayerNumber(val value: String) {
    Undefined(""),
    HasActive("hasActive"),
    TempBlock("tempBlock"),
    PermaBlock("permaBlock"),
    DeletedPermaBlock("deletedPermaBlock"),
    ;

    companion object {
        fun getValue(value: String) = entries.firstOrNull { it.value == value } ?: Undefined
    }
}
