/*
 * Singleton failure outcome for suggested vacancies that carries no error details.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object SuggestedVacanciesError : SuggestedVacanciesEntity()
