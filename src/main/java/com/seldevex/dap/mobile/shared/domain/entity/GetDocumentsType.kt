/*
 * Lists document request kinds keyed by strings, and getValue turns a string into a type.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class GetDocumentsType(val value: String) {
    Default(value = "Default"),
    EntryPass(value = "EntryPass"),
    MedBook(value = "MedBook"),
    Snils(value = "Snils"),
    ParentalConsent(value = "ParentalConsent");

    companion object {
        fun getValue(value: String): GetDocumentsType {
            // Any unknown or wrongly cased string, such as "snils", yields Default.
            return entries.firstOrNull { it.value == value } ?: Default
        }
    }
}
