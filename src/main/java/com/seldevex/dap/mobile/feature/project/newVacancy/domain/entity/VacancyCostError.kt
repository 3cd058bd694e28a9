/*
 * Error variant of VacancyCostEntity, carrying its message text.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class VacancyCostError(val message: String) : VacancyCostEntity()
