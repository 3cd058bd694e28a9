/*
 * Business operations for brand selection: load brands, filter a given list by a search query, and
 * leave the screen with or without a chosen brand.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsEntity
import java.util.ArrayList

interface IProjectBrandsInteractor {
    suspend fun getBrands(): ProjectBrandsEntity
    fun goBack(brand: ProjectBrand)
    fun goBack()
    fun getSearchBrand(query: String, brands: ArrayList<ProjectBrand>): List<ProjectBrand>
}
