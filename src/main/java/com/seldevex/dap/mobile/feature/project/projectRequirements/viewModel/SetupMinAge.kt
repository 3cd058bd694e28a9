package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

/**
 * Tells the screen to show this minimum age, passed as text.
 */
class SetupMinAge(val age: String) : ProjectRequirementsViewModelState()
