/*
 * Converts an address dialog result string into a typed constant by matching its tag.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class AddressDialogResult(val tag: String) {
    Undefined(""),
    Cancel("Cancel"),
    Yandex("Yandex"),
    Gis("2Gis"),
    Google("Google"),
    Other("Other"),
    Default("Default");

    companion object {
        /**
         * Tags that match no constant fall back to Undefined.
         */
        fun getValue(value: String): AddressDialogResult =
            entries.firstOrNull{ it.tag == value } ?: Undefined
    }
}
