/*
 * Category filter entry with an Int id, empty-string defaults and localImage -1.
 */
package com.seldevex.dap.mobile.uikit.block.data

data class CategoryFilterItem(
    val id: Int = 0,
    val name: String = "",
    val image: String = "",
    val localImage: Int = -1,
)
