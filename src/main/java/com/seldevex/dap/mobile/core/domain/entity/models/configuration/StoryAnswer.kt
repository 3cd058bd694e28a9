/*
 * Holds one story answer's id, text and optional button colors for normal and selected states.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class StoryAnswer(
    val id: Int = 0,
    val text: String = "",
    val colorButton: String? = null,
    val colorButtonText: String? = null,
    val colorSelectedButton: String? = null,
    val colorSelectedButtonText: String? = null
)
