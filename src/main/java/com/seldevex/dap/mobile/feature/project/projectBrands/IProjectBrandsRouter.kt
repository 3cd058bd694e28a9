/*
 * Navigation back from the brand screen, either plain or returning a selected brand.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand

interface IProjectBrandsRouter {
    fun routBack()
    fun routBack(brand: ProjectBrand)
}
