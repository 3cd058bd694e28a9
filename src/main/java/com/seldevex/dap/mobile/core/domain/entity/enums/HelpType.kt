/*
 * Help types keyed by integer tag. Each has a mutable sessionShowNumber that defaults to 0, except
 * PROJECTS, which starts at 5.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class HelpType(val tag: Int, var sessionShowNumber: Int = 0) {
    CATEGORY(0),
    WALLET(1),
    PROJECTS(2, sessionShowNumber = 5),
    INSTRUCTIONS(3),
    OFFERS_FILTER(4),
    PROFILE_CATEGORY(5),
    PROFILE_PAYMENTS(6),
    PROFILE_DOCUMENTS(7);

    companion object {
        /**
         * A tag outside 0 to 7, for example 9, falls back to CATEGORY.
         */
        fun valueOf(value: Int): HelpType {
            return entries.firstOrNull { it.tag == value } ?: CATEGORY
        }
    }
}
