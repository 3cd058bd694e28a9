/*
 * Sealed base for every state the requirements view model posts through LiveData.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

sealed class ProjectRequirementsViewModelState
