/*
 * Sealed base of the card text states, so a when over its subtypes can be exhaustive.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

sealed class VacancyCardTextState
