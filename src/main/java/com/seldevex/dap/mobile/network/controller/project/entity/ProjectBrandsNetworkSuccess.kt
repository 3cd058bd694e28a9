/*
 * Successful brands result holding one NetworkProjectBrands value as its payload.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.NetworkProjectBrands

data class ProjectBrandsNetworkSuccess(val brand: NetworkProjectBrands): ProjectBrandsNetworkEntity()
