package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectRequirementItem

/**
 * Hands the screen the loaded requirement items, each with its checked flag already set.
 */
class SetupRequirements(val requirements: List<ProjectRequirementItem>) : ProjectRequirementsViewModelState()
