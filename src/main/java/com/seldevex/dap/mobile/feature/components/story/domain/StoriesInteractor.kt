/*
 * Builds the story feed and instruction stories for the current user. getStories reads the stored
 * user and, only for the EXECUTOR role, loads the configured stories, maps each to a view item and
 * flags those whose id is among the ids saved for that user's phone. updateStory adds an id to
 * that saved set, so later getStories calls mark the story as viewed. getInstructions maps the
 * first configured instruction for a non-regular type when the instruction feature toggle is on,
 * and needInstructions reduces that result to a boolean.
 */
package com.seldevex.dap.mobile.feature.components.story.domain

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Story
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.story.IStoriesConfiguration
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Stories
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoriesEmpty
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoriesEntity
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEmpty
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEntity
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureInstructionStories
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import javax.inject.Inject

class StoriesInteractor @Inject constructor(
    private val storiesConfiguration: IStoriesConfiguration,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val storageManager: StorageManager,
    private val mapToView: MapToView,
) : IStoriesInteractor {

    private fun isInstructionFeatureEnabled(): Boolean =
        featureToggleInteractor.checkFeatureEnabled(FeatureInstructionStories)

    override suspend fun getStories(): StoriesEntity {
        val user = storageManager.getUserData()
        // A null role is treated as UNDEFINED, so a user without a role gets StoriesEmpty like any
        // other non-EXECUTOR role.
        return when (user.role ?: UserRole.UNDEFINED) {
            UserRole.EXECUTOR -> {
                val savedStories = getSavedStories()
                // Viewed ids are stored per phone number, so a different user on the same device
                // has a separate set.
                val viewedIds = storageManager.getStories(user.phone)
                // onEach sets isViewed on each mapped item; for example, viewed ids {3} with
                // stories 3 and 5 mark story 3 viewed and story 5 not viewed.
                val viewedStories = savedStories
                    .map(mapToView::mapStory)
                    .onEach { story ->
                        story.isViewed = isViewed(viewedIds, story)
                    }
                // An empty list gives StoriesEmpty rather than Stories with no items.
                if (viewedStories.isNotEmpty()) Stories(viewedStories) else StoriesEmpty
            }
            else -> StoriesEmpty
        }
    }

    override fun updateStory(id: Int) {
        val user = storageManager.getUserData()
        storageManager.saveStories(user.phone, id)
    }

    override suspend fun getInstructions(type: StoryType): StoryEntity {
        // The toggle is checked first, so with the feature off no configuration is read.
        if (!isInstructionFeatureEnabled()) return StoryEmpty
        return when (type) {
            StoryType.RegularStory -> StoryEmpty
            else -> {
                // Only the first instruction for the type is kept, and an empty list gives
                // StoryEmpty.
                storiesConfiguration
                    .getInstructions(type)
                    .map(mapToView::mapStory)
                    .firstOrNull()
                    ?.let { com.seldevex.dap.mobile.feature.components.story.domain.entity.Story(it) } ?: StoryEmpty
            }
        }
    }

    override suspend fun needInstructions(type: StoryType): Boolean {
        // This when is exhaustive over the sealed StoryEntity, so a new subclass needs a branch
        // here.
        return when (getInstructions(type)) {
            is com.seldevex.dap.mobile.feature.components.story.domain.entity.Story -> true
            StoryEmpty -> false
        }
    }

    private fun isViewed(viewedStories: Set<Int>, story: StoryItem): Boolean {
        return story.id in viewedStories
    }

    private suspend fun getSavedStories(): List<Story> {
        val stories = storiesConfiguration.stories
        return if (stories.isNotEmpty()) {
            stories
        } else {
            // When storage holds no configuration, an empty list is passed on, and the result
            // stays empty.
            val remoteStories = storageManager.getConfiguration()?.stories.orEmpty()

            storiesConfiguration.updateStories(remoteStories)
            // The property is read back after the update instead of returning remoteStories
            // directly.
            storiesConfiguration.stories
        }
    }
}
