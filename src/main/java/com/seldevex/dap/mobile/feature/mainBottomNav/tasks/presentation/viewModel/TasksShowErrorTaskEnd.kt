/*
 * TasksViewModelState subtype that carries one error String and is compared by that text.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

data class TasksShowErrorTaskEnd(
    val error: String
) : TasksViewModelState()
