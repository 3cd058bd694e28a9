/*
 * Compensation state carrying the needed compensation as an integer amount.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class CompensationNeedState(val compensation: Int) : CompensationState()
