/*
 * Document kinds paired with string values, and a lookup that turns a string back into a kind.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class DocumentType(val value: String) {
    Undefined(""),
    Default("Default"),
    EntryPass("EntryPass"),
    MedBook("MedBook"),
    Snils("Snils"),
    ParentalConsent("ParentalConsent");

    companion object {
        /**
         * Only Undefined's own value returns Undefined; any other unmatched string falls back to
         * Default.
         */
        fun getValue(value: String): DocumentType {
            return entries.firstOrNull { it.value == value } ?: Default
        }
    }
}
