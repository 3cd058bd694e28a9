/*
 * State carrying the loaded projects filter for the settings screen to display.
 */
package com.seldevex.dap.mobile.feature.project.projectSettings.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData

data class SetupFilterData(val filter: ProjectsFilterData) : ProjectSettingsViewModelState()
