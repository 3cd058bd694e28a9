/*
 * Stateless singleton text state that every use shares as one instance.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

object VacancyCardTextEmptyState : VacancyCardTextState()
