/*
 * Address kinds keyed by an Int tag; valueOf returns Undefined for any unmatched tag instead of
 * throwing.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class AddressType(val tag: Int) {
    Undefined(0),
    Project(1),
    Marketplace(2),
    Profile(3),
    ;

    companion object {
        fun valueOf(value: Int): AddressType {
            return entries.find { it.tag == value } ?: Undefined
        }
    }
}
