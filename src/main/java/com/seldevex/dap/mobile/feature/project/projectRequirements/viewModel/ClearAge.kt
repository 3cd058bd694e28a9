/*
 * Singleton state with no data, signalling that the age is cleared.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

data object ClearAge : ProjectRequirementsViewModelState()
