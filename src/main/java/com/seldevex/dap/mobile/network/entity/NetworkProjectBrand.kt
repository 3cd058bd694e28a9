/*
 * Plain brand record without SerializedName annotations, so JSON keys must match the property
 * names.
 */
package com.seldevex.dap.mobile.network.entity

/**
 * logo defaults to an empty image but may still be null.
 */
data class NetworkProjectBrand(
    val id: Int = 0,
    val name: String = "",
    val title: String = "",
    val archived: Boolean = false,
    val brandByDefault: Boolean = false,
    val logoByDefault: Boolean = false,
    val logo: NetworkProjectBrandImage? = NetworkProjectBrandImage()
)
