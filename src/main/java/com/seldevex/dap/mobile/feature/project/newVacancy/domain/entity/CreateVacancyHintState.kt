/*
 * Hint variant of CreateVacancyState, carrying the hint's message.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class CreateVacancyHintState(val message: String) : CreateVacancyState()
