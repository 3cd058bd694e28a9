/*
 * Registration stage enum, each entry carrying the lowercase string it is matched against.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class UserRegistrationStatus(val value: String) {
    New("new"),
    Preregistered("preregistered"),
    Passportless("passportless"),
    Pending("pending"),
    Active("active");

    companion object {
        fun getValue(value: String): UserRegistrationStatus {
            // Exact, case-sensitive match; unrecognised strings such as "ACTIVE" or "" fall back
            // to New.
            return entries.firstOrNull { it.value == value } ?: New
        }
    }
}
