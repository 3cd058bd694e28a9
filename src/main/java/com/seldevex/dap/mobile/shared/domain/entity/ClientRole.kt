/*
 * Maps role strings from data to ClientRole values, and getValue looks them up by exact match.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class ClientRole(val value: String) {
    Owner(value = "OWNER"),
    Manager(value = "MANAGER"),
    Director(value = "DIRECTOR");

    companion object {
        fun getValue(value: String): ClientRole {
            // Unmatched strings, such as "owner" in lower case, fall back to Director instead of
            // failing.
            return entries.firstOrNull { it.value == value } ?: Director
        }
    }
}
