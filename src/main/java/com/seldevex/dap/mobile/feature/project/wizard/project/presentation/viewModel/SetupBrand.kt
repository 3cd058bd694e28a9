/*
 * State that hands the screen a ProjectBrand to display.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand

data class SetupBrand(val brand: ProjectBrand) : ProjectViewModelState()
