@file:JvmName("FilterKt")

package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Matching is exact and case-sensitive, so "Active", "" or anything else returns null.
 */
fun getFilter(value: String): Filter? = when (value) {
    "active" -> Filter.ACTIVE
    "finished" -> Filter.FINISHED
    else -> null
}
