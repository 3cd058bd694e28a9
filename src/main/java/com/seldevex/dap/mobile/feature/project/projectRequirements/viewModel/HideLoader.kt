/*
 * Tells the project-requirements screen to hide its loading indicator.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

data object HideLoader : ProjectRequirementsViewModelState()
