package com.seldevex.dap.mobile.core.domain.entity.enums

enum class AddressSuggestState {

    /** Default state of page */
    Default,

    /** Loading state of demand */
    Loading,

    /** Error state of demand */
    Error,

    /** Have no address, prepared by server */
    Empty,

    /** Display initial view when have no suggesting address */
    EmptyStart,

    /** Suggested address preloaded by server */
    Address;

    companion object {
        /**
         * Matches the exact constant name; null or unknown input, e.g. "loading", gives Default.
         */
        fun getValue(value: String?): AddressSuggestState {
            return entries.find { it.name == value } ?: Default
        }
    }
}
