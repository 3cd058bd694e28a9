/*
 * Delete state carrying an integer compensation amount alongside the deletion.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class DeleteCompensationState(val compensation: Int) : DeleteState()
