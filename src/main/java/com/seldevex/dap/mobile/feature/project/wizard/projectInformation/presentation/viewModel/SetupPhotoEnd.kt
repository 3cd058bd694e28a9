/*
 * Project information state carrying a name; the counterpart of SetupPhotoStart.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel

data class SetupPhotoEnd(val name: String) : ProjectInformationViewModelState()
