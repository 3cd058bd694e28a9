package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

/**
 * Text for the taken case, shown as a notice under the vacancy details.
 */
data class VacancyCardTextTakenState(
    val text: String
) : VacancyCardTextState()
