/*
 * Sealed base of suggested-vacancies outcomes, so its subclasses form a closed set.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

sealed class SuggestedVacanciesEntity
