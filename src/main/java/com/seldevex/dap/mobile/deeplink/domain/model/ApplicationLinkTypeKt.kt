/*
 * Maps an exact, case-sensitive string to its ApplicationLinkType, returning null for anything
 * unrecognized.
 */
@file:JvmName("ApplicationLinkTypeKt")

package com.seldevex.dap.mobile.deeplink.domain.model

internal fun String.getApplicationLinkType(): ApplicationLinkType? = when (this) {
    "mytax" -> ApplicationLinkType.MY_TAX
    else -> null
}
