/*
 * Failure case of CreateVacancyEntity, holding the error message text.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity

data class CreateVacancyError(val message: String) : CreateVacancyEntity()
