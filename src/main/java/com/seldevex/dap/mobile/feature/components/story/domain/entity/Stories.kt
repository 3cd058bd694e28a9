/*
 * StoriesEntity variant holding a list of StoryItem values.
 */
package com.seldevex.dap.mobile.feature.components.story.domain.entity

import com.seldevex.dap.mobile.uikit.block.data.StoryItem

data class Stories(val items: List<StoryItem>) : StoriesEntity()
