/*
 * A NewVacancyViewModelState value carrying a ProjectData and a count that defaults to 1 when
 * omitted.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

internal data class SetupProject(val project: ProjectData, val count: Int = 1) : NewVacancyViewModelState()
