/*
 * State carrying a new minimum age value for the screen.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

class ChangeMinAge(val age: Int) : ProjectRequirementsViewModelState()
