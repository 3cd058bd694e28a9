/*
 * Maps vacancy request status strings to enum constants, and each constant keeps its string in
 * value.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class VacancyRequestStatus(val value: String) {
    Undefined(""),
    Created(value = "CREATED"),
    Priced(value = "PRICED"),
    Approved(value = "APPROVED"),
    Expired(value = "EXPIRED"),
    PartiallyFilled(value = "PARTIALLY_FILLED"),
    Filled(value = "FILLED"),
    Active(value = "ACTIVE"),
    Completed(value = "COMPLETED"),
    Accepted(value = "ACCEPTED"),
    Paid(value = "PAID"),
    Rejected(value = "REJECTED"),
    Archived(value = "ARCHIVED");

    companion object {
        /**
         * Scans entries in declaration order for an exact, case-sensitive match, so "created"
         * finds nothing and falls back to Undefined.
         */
        fun getValue(value: String): VacancyRequestStatus =
            entries.find { it.value == value } ?: Undefined
    }
}
