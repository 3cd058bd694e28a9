/*
 * Text state for a pending vacancy, carrying the banner text to show.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

data class VacancyCardTextPendingState(
    val banner: String
) : VacancyCardTextState()
