/*
 * Process-wide store that keeps stories in four CopyOnWriteArraySets, one for regular stories and
 * one for each instruction StoryType. updateStories replaces the regular set with stories that
 * have at least one page and whose every page lasts at least 1000. updateInstructions replaces an
 * instruction set with a single story, and getInstructions returns a snapshot list for the
 * requested type. Writes to and reads of the regular set all lock on that set, so a reader sees
 * either the old contents or the new ones, never a half-cleared set.
 */
package com.seldevex.dap.mobile.feature.components.story.data

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Story
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.story.IStoriesConfiguration

import java.util.concurrent.CopyOnWriteArraySet

import timber.log.Timber

object StoriesConfiguration : IStoriesConfiguration {
    private val regularStories = CopyOnWriteArraySet<Story>()
    private val storiesPassport = CopyOnWriteArraySet<Story>()
    private val storiesActivity = CopyOnWriteArraySet<Story>()
    private val storiesNextActivity = CopyOnWriteArraySet<Story>()

    override fun updateStories(items: List<Story>) {
        synchronized(regularStories) {
            regularStories.clear()
            // For example, a story with pages of 1000 and 999 is dropped, and so is a story with
            // no pages.
            regularStories.addAll(
                items.filter { story ->
                    story.pages.isNotEmpty()
                }.filter { story ->
                    story.pages.all { page ->
                        page.duration >= 1000
                    }
                }
            )
        }
    }

    override val stories: List<Story>
        get() = synchronized(regularStories) { regularStories.toList() }

    /**
     * Not part of the interface; each call keeps only the latest item for its type, and
     * RegularStory only logs.
     */
    fun updateInstructions(item: Story, type: StoryType) {
        when (type) {
            StoryType.PassportInstruction -> {
                storiesPassport.clear()
                storiesPassport.addAll(listOf(item))
            }

            StoryType.StartActivityInstruction -> {
                storiesActivity.clear()
                storiesActivity.addAll(listOf(item))
            }

            StoryType.NextStepsActivityInstruction -> {
                storiesNextActivity.clear()
                storiesNextActivity.addAll(listOf(item))
            }

            StoryType.RegularStory -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }

    override fun getInstructions(type: StoryType): List<Story> {
        return when (type) {
            StoryType.PassportInstruction -> storiesPassport.toList()
            StoryType.StartActivityInstruction -> storiesActivity.toList()
            StoryType.NextStepsActivityInstruction -> storiesNextActivity.toList()
            StoryType.RegularStory -> synchronized(regularStories) { regularStories.toList() }
        }
    }
}
