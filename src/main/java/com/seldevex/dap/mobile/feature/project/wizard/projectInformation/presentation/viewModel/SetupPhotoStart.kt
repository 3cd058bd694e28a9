/*
 * Project information state carrying a name; the counterpart of SetupPhotoEnd.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel

data class SetupPhotoStart(val name: String) : ProjectInformationViewModelState()
