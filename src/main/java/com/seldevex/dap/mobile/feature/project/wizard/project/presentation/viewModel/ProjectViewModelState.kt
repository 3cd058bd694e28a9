/*
 * Sealed parent type of the project wizard's view model states.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

sealed class ProjectViewModelState
