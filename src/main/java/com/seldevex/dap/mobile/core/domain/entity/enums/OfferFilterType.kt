/*
 * Three filter modes with lowercase values. getValue matches the text exactly and falls back to
 * All, so "ONLY" yields All.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class OfferFilterType(val value: String) {
    All("all"),
    Only("only"),
    Without("without");

    companion object {
        fun getValue(value: String): OfferFilterType {
            return entries.find { it.value == value } ?: All
        }
    }
}
