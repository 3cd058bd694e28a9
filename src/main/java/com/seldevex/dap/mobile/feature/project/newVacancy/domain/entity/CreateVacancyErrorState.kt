/*
 * Error variant of CreateVacancyState, carrying its message text.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class CreateVacancyErrorState(val message: String) : CreateVacancyState()
