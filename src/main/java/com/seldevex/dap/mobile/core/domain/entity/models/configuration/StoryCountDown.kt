package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import java.time.ZonedDateTime

/**
 * Model to hold the data for a story count down
 * @property title The title of the count down
 * @property colorBackground The color background
 * @property colorTitle The color of the title
 * @property colorCounterBackground The color background of the count down
 * @property colorCounterText The color text of the count down
 * @property dateTime The date and time counted down to
 */
data class StoryCountDown(
    val title: String = "",
    val colorBackground: String? = null,
    val colorTitle: String? = null,
    val colorCounterBackground: String? = null,
    val colorCounterText: String? = null,
    val dateTime: ZonedDateTime = ZonedDateTime.now()
)
