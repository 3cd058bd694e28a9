/*
 * Parses exact lowercase keys into UserType, so "Supply" or any other string gives null.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

fun String.getUserType(): UserType? {
    return when (this) {
        "demand" -> UserType.DEMAND
        "supply" -> UserType.SUPPLY
        "general" -> UserType.GENERAL
        else -> null
    }
}
