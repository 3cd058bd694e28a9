/*
 * Suggested-vacancies load failure that carries no message or error type.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object SuggestedVacanciesErrorLoad: SuggestedVacanciesEntity()
