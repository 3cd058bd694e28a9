/*
 * Failure case of DeleteVacancyEntity, holding the error message text.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

data class DeleteVacancyError(val message: String) : DeleteVacancyEntity()
