/*
 * Holds the text and feature flags for the offers screen as a data class. Every field has a
 * default, so an empty instance can be built and then filled through copy.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data

import com.seldevex.dap.mobile.uikit.block.data.StoryState

data class OffersScreenViewModelItem(
    val title: String = "",
    private val tasks: String = "",
    private val vacancies: String = "",
    val emptyText: String = "",
    val emptyButton: String = "",
    val emptyVacancyText: String = "",
    val emptyVacancyButton: String = "",
    val buttonAuth: String = "",
    val refreshText: String = "",
    val permanentText: String = "",
    val permanentRegionText: String = "",
    var storyState: StoryState = StoryState.Circle,
    val isFeatureEmptyMarketplaceEnabled: Boolean = false,
    val emptyTitleText: String = "",
    val emptyDescriptionText: String = "",
    val emptyFilterButton: String = "",
    val emptyRegionTitleText: String = "",
    val emptyRegionDescriptionText: String = "",
    val emptyRegionButton: String = "",
    var isFeatureFiltersEnabled: Boolean = false
)
