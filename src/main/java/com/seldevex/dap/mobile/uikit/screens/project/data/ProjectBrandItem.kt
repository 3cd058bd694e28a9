/*
 * Holds a brand's name and image string, both defaulting to empty.
 */
package com.seldevex.dap.mobile.uikit.screens.project.data

data class ProjectBrandItem(
    val name: String = "",
    val image: String = "",
)
