/*
 * Brand list, empty by default, plus a choice flag that defaults to true.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

data class ProjectBrands(
    val brands: List<ProjectBrand> = emptyList(),
    val canChooseBrand: Boolean = true
)
