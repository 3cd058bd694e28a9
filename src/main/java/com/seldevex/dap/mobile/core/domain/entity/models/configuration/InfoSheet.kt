package com.seldevex.dap.mobile.core.domain.entity.models.configuration

/**
 * Information about info sheet.
 * This class contains information about info sheet (picture, title, message, button info)
 * @param picture image to show
 * @param title title to show
 * @param message message to show
 * @param tutorial tutorial info about course of action.
 * @param secondButton params about second button
 */
data class InfoSheet(
    val id: Int = 0,
    val picture: String = "",
    val title: String = "",
    val type: String = "",
    val message: String = "",
    val tutorial: InfoTutorial? = null,
    val secondButton: ButtonInfo? = null
)
