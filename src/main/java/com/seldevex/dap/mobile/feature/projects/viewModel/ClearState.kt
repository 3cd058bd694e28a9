/*
 * Singleton ProjectsViewModelState with no payload, shared by every use.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

data object ClearState: ProjectsViewModelState()
