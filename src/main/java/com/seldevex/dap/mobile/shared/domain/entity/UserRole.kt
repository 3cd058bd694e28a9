/*
 * Two user roles, each tied to an uppercase string value.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class UserRole(val value: String) {
    Executor("EXECUTOR"),
    Client("CLIENT");

    companion object {
        fun getValue(value: String): UserRole {
            // Case-sensitive match, so "client" returns Executor, the default.
            return entries.firstOrNull { it.value == value } ?: Executor
        }
    }
}
