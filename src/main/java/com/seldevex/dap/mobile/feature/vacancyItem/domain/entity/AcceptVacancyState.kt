package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

/**
 * What taking a grouped vacancy gave, as the screen reads it.
 */
sealed class AcceptVacancyState {
    data object AcceptVacancySuccess : AcceptVacancyState()

    data class AcceptVacancyError(val message: String) : AcceptVacancyState()

    data object AcceptVacancyErrorRecommender : AcceptVacancyState()
}
