/*
 * Holds project brands plus a flag, true by default, that allows choosing a brand.
 */
package com.seldevex.dap.mobile.network.entity

data class NetworkProjectBrands(
    val brands: List<NetworkProjectBrand> = emptyList(),
    val canChooseBrand: Boolean = true
)
