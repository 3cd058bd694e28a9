/*
 * Single state object telling the project information screen to hide its loader.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel

data object HideLoader : ProjectInformationViewModelState()
