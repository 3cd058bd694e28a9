/*
 * State that tells the observer to show the loader while directors load.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel

data object ShowLoader : ProjectSelectDirectorViewModelState()
