/*
 * Describes one story page: text, media, link, timing, an optional survey or countdown, and color
 * strings.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

/**
 * Id and duration default to zero, and survey and countdown stay null unless supplied.
 */
data class StoryPage(
    val id: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val image: String = "",
    val video: String? = null,
    val buttonText: String? = null,
    val link: String? = null,
    val duration: Int = 0,
    val survey: StorySurvey? = null,
    val countDown: StoryCountDown? = null,
    val colorButton: String? = null,
    val colorButtonText: String? = null,
    val colorText: String? = null,
    val colorBackground: String? = null,
    val colorExit: String? = null,
)
