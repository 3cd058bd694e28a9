@file:JvmName("ApplicationLinkTypeKt")

package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Exact, case-sensitive match. "MYTAX" or any other value gives null.
 */
internal fun getApplicationLinkType(value: String): ApplicationLinkType? = when (value) {
    "mytax" -> ApplicationLinkType.MY_TAX
    else -> null
}
