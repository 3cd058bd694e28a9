package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument

/**
 * Carries the requirement documents the screen's list should display, taken from the project.
 */
data class SetupRequirements(val requirements: List<RequirementProjectDocument>) :
    ProjectInformationViewModelState()
