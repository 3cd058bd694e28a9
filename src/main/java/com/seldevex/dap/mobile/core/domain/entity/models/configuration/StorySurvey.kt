/*
 * Models a story survey: its question, colors and selected answer id.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

/**
 * Answers has no default, so every construction must pass it.
 */
data class StorySurvey(
    val question: String = "",
    val colorBackground: String? = null,
    val colorTitle: String? = null,
    val selectedId: Int? = null,
    val answers: List<StoryAnswer>,
)
