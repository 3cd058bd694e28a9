/*
 * Suspending contract for loading stories, asking whether a StoryType needs instructions and
 * fetching them; updateStory takes an Int id and does not suspend.
 */
package com.seldevex.dap.mobile.feature.components.story

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoriesEntity
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEntity

interface IStoriesInteractor {
    suspend fun getStories(): StoriesEntity
    suspend fun needInstructions(type: StoryType): Boolean
    suspend fun getInstructions(type: StoryType): StoryEntity
    fun updateStory(id: Int)
}
