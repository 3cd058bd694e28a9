/*
 * Notification source constants, each carrying the tag string used to look it up.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class NotificationSourceType(val tag: String) {
    Undefined(""),
    VentraGo("VentraGo"),
    Fiscal("Fiscal");

    companion object {
        /**
         * Case-sensitive exact tag match; unmatched input returns Undefined.
         */
        fun getValue(value: String): NotificationSourceType = entries.firstOrNull { it.tag == value } ?: Undefined
    }
}
