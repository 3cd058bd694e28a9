/*
 * Successful brands load carrying the mapped core ProjectBrands model.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrands

data class ProjectBrandsSuccess(val item: ProjectBrands) : ProjectBrandsEntity()
