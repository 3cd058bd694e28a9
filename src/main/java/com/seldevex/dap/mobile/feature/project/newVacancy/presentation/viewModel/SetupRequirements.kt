/*
 * A NewVacancyViewModelState value wrapping a list of RequirementData; the list may be empty.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData

internal data class SetupRequirements(val requirements: List<RequirementData>) : NewVacancyViewModelState()
