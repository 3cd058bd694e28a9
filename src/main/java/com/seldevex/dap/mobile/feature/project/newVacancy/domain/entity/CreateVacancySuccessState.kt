/*
 * Singleton vacancy-creation success that carries no data such as an identifier.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data object CreateVacancySuccessState : CreateVacancyState()
