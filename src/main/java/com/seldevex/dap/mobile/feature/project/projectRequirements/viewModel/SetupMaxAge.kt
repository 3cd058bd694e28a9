package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

/**
 * Tells the screen to show this maximum age, passed as text.
 */
class SetupMaxAge(val age: String) : ProjectRequirementsViewModelState()
