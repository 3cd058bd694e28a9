/*
 * Text state for an active vacancy, carrying its button label.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

data class VacancyCardTextActiveState(
    val button: String
) : VacancyCardTextState()
