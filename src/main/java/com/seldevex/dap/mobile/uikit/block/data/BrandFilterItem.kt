/*
 * Brand filter entry whose defaults are id 0, empty strings and localImage -1.
 */
package com.seldevex.dap.mobile.uikit.block.data

data class BrandFilterItem(
    val id: Long = 0L,
    val name: String = "",
    val image: String = "",
    val localImage: Int = -1,
)
