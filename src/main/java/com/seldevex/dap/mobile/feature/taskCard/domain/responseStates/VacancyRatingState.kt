/*
 * Three singleton vacancy rating states, so an exhaustive when over them needs no else.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

sealed class VacancyRatingState {
    data object VacancyDefault : VacancyRatingState()
    data object VacancyRating : VacancyRatingState()
    data object VacancyTasks : VacancyRatingState()
}
