/*
 * A CreateVacancyEntity case that holds the integer id returned for a created vacancy.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity

data class CreateVacancySuccess(
    val id: Int
) : CreateVacancyEntity()
