/*
 * Loading, error, empty and list states for executor lists.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class VacancyExecutorsState {
    LoadingFirst,
    LoadingSearch,
    Loading,
    Error,
    EmptyFirst,
    EmptySearch,
    List;

    companion object {
        /**
         * Matches by enum name; null or unknown text gives LoadingFirst.
         */
        fun getValue(value: String?): VacancyExecutorsState =
            entries.firstOrNull { it.name.equals(value) }
                ?: LoadingFirst
    }
}
