/*
 * Failure case of VacancyEntity, carrying the error text as message.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data class VacancyError(val message: String) : VacancyEntity()
