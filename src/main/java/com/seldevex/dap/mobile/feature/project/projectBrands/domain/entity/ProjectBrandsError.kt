/*
 * Failed ProjectBrandsEntity result carrying the error message as text.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity

data class ProjectBrandsError(val message: String) : ProjectBrandsEntity()
