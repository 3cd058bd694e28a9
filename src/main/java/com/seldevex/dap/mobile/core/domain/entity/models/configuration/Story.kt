/*
 * Holds a story's display data and its list of pages.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType

/**
 * All defaults give an empty, unfeatured regular story.
 */
data class Story(
    val id: Int = 0,
    val name: String = "",
    val title: String = "",
    val image: String = "",
    val isFeatured: Boolean = false,
    val pages: List<StoryPage> = emptyList(),
    val type: StoryType = StoryType.RegularStory
)
