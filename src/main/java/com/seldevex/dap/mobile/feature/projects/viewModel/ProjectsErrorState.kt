/*
 * Singleton state carrying no data, so observers get no error details through it.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

data object ProjectsErrorState : ProjectsViewModelState()
