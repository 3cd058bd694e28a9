package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel

/**
 * Sealed base, so a when over the ViewModel's emitted states can be exhaustive.
 */
sealed class ProjectInformationViewModelState
