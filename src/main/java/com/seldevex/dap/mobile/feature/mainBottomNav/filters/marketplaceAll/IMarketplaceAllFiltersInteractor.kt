/*
 * Declares what a marketplace filters screen asks of its business layer. Navigation calls open the
 * brand, category, mall and region pickers, a calendar, or go back. Filter data is loaded and
 * saved as AllFiltersData keyed by FiltersViewType. The changed* helpers each take the tapped item
 * together with the current list and return a list of the same type for the caller to hold.
 * checkShowApplyButton needs an earlier snapshot passed in as previous, so the caller has to keep
 * one from when the data was loaded.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DateFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DateToggleData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DistanceFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity.AllFiltersData
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import java.time.ZonedDateTime

interface IMarketplaceAllFiltersInteractor {

    /**
     * Paired with the controller-taking overload below, matching the router's two routBack
     * variants.
     */
    fun goBack()
    fun goBack(navController: NavHostController)

    fun goToSelectBrand(
        navController: NavHostController,
        items: List<MetaBrandData>,
        fromMain: Boolean,
    )

    fun goToSelectCategory(
        navController: NavHostController,
        items: List<MetaCategoryData>,
        fromMain: Boolean,
    )

    /**
     * Unlike the other picker calls this one suspends and takes a type and an optional address,
     * while the router's routSelectMall needs a cityGroupId, so that id must be worked out before
     * routing.
     */
    suspend fun goToSelectMall(
        navController: NavHostController,
        items: List<MallData>,
        type: FiltersViewType,
        address: Address?,
        fromMain: Boolean
    )

    fun goToSelectRegion(
        navController: NavHostController,
        fromMain: Boolean
    )

    /**
     * This overload also takes a NavHostController, while the one below saves without one.
     */
    suspend fun saveFilters(
        navController: NavHostController,
        type: FiltersViewType,
        data: AllFiltersData
    )

    suspend fun saveFilters(type: FiltersViewType, data: AllFiltersData)

    /**
     * address is nullable, so an implementation has to produce data even when no address is known.
     */
    suspend fun loadFilters(type: FiltersViewType, address: Address?): AllFiltersData

    /**
     * Returns a single DateToggleData rather than a list, unlike the other changed* helpers.
     */
    fun changedDateFilter(filter: DateFilterData, data: DateToggleData): DateToggleData
    fun changedCategoryFilter(
        item: MetaCategoryData,
        items: List<MetaCategoryData>
    ): List<MetaCategoryData>

    fun changedExclusionFilter(
        item: ExclusionFilterData,
        items: List<ExclusionFilterData>
    ): List<ExclusionFilterData>

    fun changedTimeStartFilter(
        item: TimeStartFilter,
        items: List<TimeStartFilter>
    ): List<TimeStartFilter>

    fun changedTimeDurationFilter(
        item: TimeDurationFilter,
        items: List<TimeDurationFilter>
    ): List<TimeDurationFilter>

    fun changedBrandFilter(
        item: MetaBrandData,
        items: List<MetaBrandData>
    ): List<MetaBrandData>

    fun changedDistanceFilter(
        item: DistanceFilterData,
        items: List<DistanceFilterData>
    ): List<DistanceFilterData>

    fun changedMallFilter(item: MallData, items: List<MallData>): List<MallData>

    fun changedQuickFilter(item: QuickFilterItem, items: List<QuickFilterItem>): List<QuickFilterItem>

    /**
     * The chosen dates come back through the caller's ActivityResultLauncher callback, not as a
     * return value.
     */
    fun goToCalendar(
        result: ActivityResultLauncher<Intent>,
        type: FiltersViewType
    )

    fun getFiltersParams(): Map<String, String>

    /**
     * Compares the current selection with the previous snapshot to decide whether the apply button
     * shows.
     */
    fun checkShowApplyButton(data: AllFiltersData, previous: AllFiltersData): Boolean

    fun getShowedBrands(items: List<MetaBrandData>): List<MetaBrandData>

    fun getShowedCategories(items: List<MetaCategoryData>): List<MetaCategoryData>

    fun getShowedMalls(items: List<MallData>): List<MallData>

    fun getRegStatusParams(): Map<String, String>

    /**
     * Either saved bound may be null, so the list has to be built with or without a start or end
     * date.
     */
    fun getUpdatedDates(
        savedStartDate: ZonedDateTime?,
        savedEndDate: ZonedDateTime?
    ): List<DateFilterData>

    fun getTitleParams(title: String): Map<String, String>
    /**
     * resetFilters and resetDates return a new AllFiltersData that the caller stores in place of
     * the one passed in.
     */
    fun resetFilters(filters: AllFiltersData): AllFiltersData
    fun resetDates(filters: AllFiltersData): AllFiltersData
    fun checkAnyFilterSelected(data: AllFiltersData) : Boolean
    val isFirstChoiceTasksFeature: Boolean
}
