/*
 * Account status enum with eight entries, each tied to an uppercase string value.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class UserStatus(val value: String) {
    Undefined("UNDEFINED"),
    NotActivated("NOT_ACTIVATED"),
    Activated("ACTIVATED"),
    Pending("PENDING"),
    Blocked("BLOCKED"),
    Active("ACTIVE"),
    Inactive("INACTIVE"),
    Deleted("DELETED");

    companion object {
        fun getValue(value: String): UserStatus {
            // Exact match only; "active" or an unknown value falls back to Undefined rather than
            // throwing.
            return entries.firstOrNull { it.value == value } ?: Undefined
        }
    }
}
