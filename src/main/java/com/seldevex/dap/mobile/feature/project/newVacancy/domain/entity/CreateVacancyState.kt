/*
 * Sealed base for vacancy-creation outcomes, so a `when` over it is exhaustive.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

sealed class CreateVacancyState
