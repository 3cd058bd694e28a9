/*
 * A NewVacancyViewModelState value carrying a single RequirementData, with equality by that field.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData

internal data class ShowRequirementDialog(val requirementData: RequirementData) : NewVacancyViewModelState()
