/*
 * Maps the text values of a three-state filter option to enum constants.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

enum class FiltersType(val value: String) {
    All("all"),
    Only("only"),
    Without("without");

    companion object {
        /**
         * Matches the exact string; any unmatched input falls back to All.
         */
        fun getValue(value: String): FiltersType =
            entries.firstOrNull { it.value == value } ?: All
    }
}
