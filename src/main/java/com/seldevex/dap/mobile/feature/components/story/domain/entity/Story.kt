/*
 * Wraps one mapped StoryItem as the non-empty StoryEntity case.
 */
package com.seldevex.dap.mobile.feature.components.story.domain.entity

import com.seldevex.dap.mobile.uikit.block.data.StoryItem

data class Story(
    val item: StoryItem,
) : StoryEntity()
