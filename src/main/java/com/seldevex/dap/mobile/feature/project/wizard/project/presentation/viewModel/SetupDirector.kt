/*
 * State carrying an employee name and a nullable count.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class SetupDirector(
    val employeeName: String,
    val count: Int?
) : ProjectViewModelState()
