/*
 * Carries a message's identifier, text, image, link and colour strings, plus a presentation style
 * and optional type.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

/**
 * No field has SerializedName, so Gson would match JSON keys to these property names exactly;
 * presentation defaults to Sheet but may still be null.
 */
data class InfoMessage(
    var id: Long = 0,
    var image: String = "",
    var description: String = "",
    var title: String = "",
    var name: String = "",
    var buttonText: String = "",
    var link: String = "",
    var colorButton: String = "",
    var colorButtonText: String = "",
    var colorText: String = "",
    var colorBackground: String = "",
    var colorExit: String = "",
    val presentation: InfoMessagePresentation? = InfoMessagePresentation.Sheet,
    val type: String? = null,
)
