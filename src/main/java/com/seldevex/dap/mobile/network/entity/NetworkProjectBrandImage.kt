/*
 * Mutable logo image record whose size, URL and name default to zero or empty.
 */
package com.seldevex.dap.mobile.network.entity

data class NetworkProjectBrandImage(
    var size: Int = 0,
    var url: String = "",
    var name: String = ""
)
