/*
 * A VacancyCardTextState variant that carries only a button label string.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

data class VacancyCardTextUnauthorizedState(val button: String) : VacancyCardTextState()
