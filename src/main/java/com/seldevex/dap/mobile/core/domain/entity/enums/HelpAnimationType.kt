/*
 * One constant, CATEGORY, with tag 0 and a mutable sessionShowNumber that starts at 0.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class HelpAnimationType(val tag: Int, var sessionShowNumber: Int = 0) {
    CATEGORY(0);

    companion object {
        /**
         * Returns CATEGORY for every input.
         */
        fun valueOf(value: Int): HelpAnimationType {
            return entries.firstOrNull { it.tag == value } ?: CATEGORY
        }
    }
}
