/*
 * Failure case of SuggestedVacanciesEntity, carrying the error text as message.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data class SuggestedVacanciesError(val message: String) : SuggestedVacanciesEntity()
