/*
 * Carries a list of StoryItem, and an empty list still makes a valid instance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.StoryItem

data class ShowStories(
    val stories: List<StoryItem>
) : OffersViewModelState()
