/*
 * Sealed root for suggested-vacancy results, extended by SuggestedVacanciesErrorLoad and
 * SuggestedVacanciesSuccess.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

sealed class SuggestedVacanciesEntity
