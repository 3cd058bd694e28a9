/*
 * Base of the sealed states that ProjectSelectDirectorViewModel publishes through its LiveData.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel

sealed class ProjectSelectDirectorViewModelState
