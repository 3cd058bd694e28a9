package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

/**
 * Text for the responded case, shown as a notice under the vacancy details.
 */
data class VacancyCardTextRespondedState(
    val text: String
) : VacancyCardTextState()
