/*
 * Source of brand data, fetched by a string uuid and an integer client id.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands

import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsEntity

interface IProjectBrandsRepository {
    suspend fun getBrands(uuid: String, clientId: Int): ProjectBrandsEntity
}
