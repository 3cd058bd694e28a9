/*
 * Single stateless UI state, so every emission of it is equal and needs no fields.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

data object ShowLoader: ProjectRequirementsViewModelState()
