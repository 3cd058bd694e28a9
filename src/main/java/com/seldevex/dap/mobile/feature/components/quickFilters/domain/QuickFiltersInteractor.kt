/*
 * Builds the quick filter items for a filters view type from the stored quick filters. When the
 * empty-marketplace feature is on and the user is new, the result is empty. Otherwise it drops the
 * favorite filter, uses a remote image where one exists, discards filters with neither image nor
 * name, and marks the filters saved as selected for that view type. It sorts the result when the
 * first-choice-tasks feature is on. The feature flags are read again on every call, so a toggle
 * takes effect without rebuilding the interactor.
 */
package com.seldevex.dap.mobile.feature.components.quickFilters.domain

import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.quickFilters.IQuickFiltersConfiguration
import com.seldevex.dap.mobile.feature.components.quickFilters.IQuickFiltersInteractor
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEmptyMarketplace
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureFirstChoiceTasks
import com.seldevex.dap.mobile.helpers.FiltersHelper
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import javax.inject.Inject

/**
 * Interactor responsible for quick filters.
 *
 * @property configuration holds quick filters
 */
class QuickFiltersInteractor @Inject constructor(
    private val configuration: IQuickFiltersConfiguration,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val storageManager: StorageManager,
    private val mapToView: MapToView,
) : IQuickFiltersInteractor {

    private val isFeatureEmptyMarketplace: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureEmptyMarketplace)

    private val isFirstChoiceTasksFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureFirstChoiceTasks)

    override fun getQuickFilters(type: FiltersViewType): List<QuickFilterItem> {
        // Read once and reused for both the early exit and each mapped item.
        val isNewUser = storageManager.isNewUser()

        if (isFeatureEmptyMarketplace && isNewUser) {
            return emptyList()
        }

        // If every filter is dropped, ifEmpty returns from the function before the saved selection
        // is read.
        return configuration.getQuickFilters()
            // favorite filter is excluded
            .filterNot { it.id == FILTER_FAVORITE_ID }
            .map { filter ->
                val externalImage = RemoteResource(
                    screenType = RemoteScreenType.MARKETPLACE_FILTERS,
                    key = filter.id,
                ).getValue()

                // An empty remote value keeps the stored image, so a filter with no stored image
                // passes the next step only if it has a name.
                if (externalImage.isNotEmpty()) {
                    filter.copy(image = externalImage)
                } else {
                    filter
                }
            }
            // skip filters with neither image nor name
            .filterNot { it.image.isEmpty() && it.name.isEmpty() }
            .ifEmpty { return emptyList() }
            .let { filters ->
                var selectedFilters = storageManager.getOfferFiltersByViewType(type).quickFilters
                // A view type with no saved quick filter ids counts as having none selected.
                if (selectedFilters == null) {
                    selectedFilters = emptyList()
                }
                // A filter is marked selected when its id is among the saved ids; for example,
                // saved ids [a] mark filter a as selected and filter b as not.
                filters.map { filter ->
                    mapToView.mapQuickFilterItemWithEmptyImage(
                        filter, isNewUser, selectedFilters.contains(filter.id)
                    )
                }
            }.let { filters ->
                if (isFirstChoiceTasksFeature) {
                    FiltersHelper.sortQuickFilters(filters)
                } else {
                    filters
                }
            }
    }

    companion object {
        private const val FILTER_FAVORITE_ID = "isFavorite"
    }
}
