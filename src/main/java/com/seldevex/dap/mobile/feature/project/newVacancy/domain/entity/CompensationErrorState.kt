/*
 * Error variant of CompensationState, carrying its message text.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class CompensationErrorState(val message: String) : CompensationState()
