/*
 * Payload-free singleton state of the projects view model, with no list attached.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

data object ProjectsLoad: ProjectsViewModelState()
