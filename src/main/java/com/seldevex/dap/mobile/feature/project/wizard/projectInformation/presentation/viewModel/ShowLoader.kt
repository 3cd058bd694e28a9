package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel

/**
 * Signal to show the loader; as a data object it has a readable toString.
 */
data object ShowLoader : ProjectInformationViewModelState()
