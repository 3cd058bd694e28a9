/*
 * Error variant of DeleteState, carrying its message text.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class DeleteErrorState(val message: String) : DeleteState()
