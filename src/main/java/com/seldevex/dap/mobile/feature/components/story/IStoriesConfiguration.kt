/*
 * Holds stories: updateStories replaces the list that stories reads, and getInstructions returns
 * the stories for one StoryType.
 */
package com.seldevex.dap.mobile.feature.components.story

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Story

interface IStoriesConfiguration {
    val stories: List<Story>
    fun updateStories(items: List<Story>)
    fun getInstructions(type: StoryType): List<Story>
}
