/*
 * Maps a string to a Filter by exact, case-sensitive match, so "Active" or any other text yields
 * null.
 */
@file:JvmName("FilterKt")

package com.seldevex.dap.mobile.deeplink.domain.model

fun String.getFilter(): Filter? = when (this) {
    "active" -> Filter.ACTIVE
    "finished" -> Filter.FINISHED
    else -> null
}
