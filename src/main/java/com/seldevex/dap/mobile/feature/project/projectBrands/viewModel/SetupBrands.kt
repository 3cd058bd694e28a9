/*
 * State carrying the brand list the screen should currently display.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand

data class SetupBrands(
    val brands: List<ProjectBrand>
) : ProjectBrandsViewModelState()
