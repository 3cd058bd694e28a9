/*
 * Project information state carrying the ProjectData for the screen to set up.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

data class SetupProject(val project: ProjectData) : ProjectInformationViewModelState()
