package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity

import com.seldevex.dap.mobile.uikit.block.data.StoryItem

/**
 * Stories for the main section. An empty result is also a Stories, with an empty list.
 */
sealed class StoriesState {
    data class Stories(val data: List<StoryItem>) : StoriesState()
}
