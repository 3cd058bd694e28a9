/*
 * Holds a document name and whether it is flagged as archive.
 */
package com.seldevex.dap.mobile.uikit.screens.project.data

data class ProjectDocItem(
    val name: String = "",
    val isArchive: Boolean = false
)
