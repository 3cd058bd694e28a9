package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.domain.entity

import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem

/**
 * The executors list as the screen shows it: more pages may follow (Success), this was the last
 * page (Completed), nothing to show (Empty) or an error message.
 */
sealed class VacancyExecutorsSearchState {
    data class VacancyExecutorsError(val message: String) : VacancyExecutorsSearchState()

    data class VacancyExecutorsSuccess(val list: List<ExecutorItem>) : VacancyExecutorsSearchState()

    data object VacancyExecutorsEmpty : VacancyExecutorsSearchState()

    data class VacancyExecutorsCompleted(val list: List<ExecutorItem>) : VacancyExecutorsSearchState()
}
