/*
 * Wraps either one StoryItem to show or an empty marker carrying no data.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity

import com.seldevex.dap.mobile.uikit.block.data.StoryItem

sealed class StoryState {
    data class Story(val data: StoryItem) : StoryState()

    data object StoryEmpty : StoryState()

}
