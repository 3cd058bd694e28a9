/*
 * Groups a project's text fields, a QR flow name with two QR flags, and its ProjectDocItem list,
 * which defaults to empty rather than null.
 */
package com.seldevex.dap.mobile.uikit.screens.project.data

data class ProjectItem(
    val categoryName: String = "",
    val projectName: String = "",
    val projectPhotoStart: String = "",
    val projectPhotoEnd: String = "",
    val preScreening: String = "",
    val qrCodeFlowName: String = "",
    val gender: String = "",
    val age: String = "",
    val isQrFlowEnabled: Boolean = false,
    val showQrFlowToggle: Boolean = false,
    val docs: List<ProjectDocItem> = emptyList()
)
