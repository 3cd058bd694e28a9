package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

/**
 * Tells the screen to reset its gender choice to none. It carries no data.
 */
data object SetupGenderNone : ProjectRequirementsViewModelState()
