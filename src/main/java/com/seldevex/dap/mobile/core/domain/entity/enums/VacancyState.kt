/*
 * Vacancy states numbered by tag in declaration order.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class VacancyState(val tag: Int) {
    DEFAULT(0),
    NEW(1),
    APPROVED(2),
    ACCEPTED(3),
    REJECTED(4),
    SELECTED(5);

    companion object {
        /**
         * Returns null for a tag with no state, for example 6 or -1.
         */
        fun valueOf(value: Int): VacancyState? =
            VacancyState.values()
                .firstOrNull { it.tag == value }
    }
}
