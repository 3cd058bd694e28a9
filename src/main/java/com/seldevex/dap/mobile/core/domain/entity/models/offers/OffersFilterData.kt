/*
 * Holds the mutable filter state for an offers list and the helpers that inspect or rewrite it.
 * anyFiltersSelected and dateFiltersActive report whether narrowing criteria are set. changed
 * compares this state with a default instance field by field. The companion extension functions
 * mutate the receiver in place and return it for chaining. Each clearX variant keeps one filter
 * group and wipes most others.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import java.time.ZonedDateTime

/**
 * Fields are vars so the companion extensions can overwrite them in place, while vacancyId is a
 * val that none of them touch. Null and empty lists are different states: changed treats them as
 * unequal.
 */
data class OffersFilterData(
    var onlyAvailable: Boolean = false,
    var cityGroups: List<WorkRegion>? = null,
    var categories: List<CategoryWithStatusItem>? = null,
    var quickFilters: List<String>? = null,
    var distanceFrom: FilterDistanceItem? = null,
    var timeStartFilters: List<TimeStartFilter>? = null,
    var timeDurationFilters: List<TimeDurationFilter>? = null,
    var timeStart: ZonedDateTime? = null,
    var timeEnd: ZonedDateTime? = null,
    var metaCategories: List<MetaCategoryData>? = null,
    var metaBrands: List<MetaBrandData>? = null,
    var exclusionFilters: List<ExclusionFilterData>? = null,
    var mallFilters: List<MallData>? = null,
    var maxDistance: Int? = null,
    var changed: Boolean = false,
    var type: FiltersType = FiltersType.Saved,
    val vacancyId: Int? = null,
    var isDefault: Boolean = false
) {
    /**
     * Looks only at quick filters, selection lists, the date range and maxDistance; cityGroups,
     * categories, distanceFrom and onlyAvailable never make this true. A null list and an empty
     * list both count as not selected.
     */
    fun anyFiltersSelected(): Boolean {
        val hasQuickFilters = quickFilters?.isNotEmpty() == true
        // A list counts only if at least one item has its flag set, so three unselected meta
        // categories still give false.
        val hasMetaCategories = metaCategories?.firstOrNull { it.isSelected } != null
        val hasMetaBrands = metaBrands?.firstOrNull { it.isSelected } != null
        val hasDate = (timeStart != null || timeEnd != null)
        val hasExclusionTags = exclusionFilters?.firstOrNull { it.isSelected } != null
        val hasMaxTime = timeStartFilters?.firstOrNull { it.selected } != null
        val hasMinTime = timeDurationFilters?.firstOrNull { it.selected } != null
        val hasMalls = mallFilters?.firstOrNull { it.isSelected } != null
        val hasMaxDistance = maxDistance != null

        return hasQuickFilters ||
                hasMetaCategories ||
                hasMetaBrands ||
                hasDate ||
                hasExclusionTags ||
                hasMaxTime ||
                hasMinTime ||
                hasMalls ||
                hasMaxDistance
    }

    /**
     * Returns true when any compared field differs from default. Meta categories, brands, malls,
     * exclusions and quick filters are not compared, so changes to them alone return false.
     */
    fun changed(default: OffersFilterData): Boolean {
        // Sorting by id makes order irrelevant, so [2,1] equals [1,2]. A null list on one side and
        // an empty list on the other give null versus [], which counts as a change.
        val eqCityGroups = default.cityGroups?.sortedBy { it.id } == this.cityGroups?.sortedBy { it.id }
        val eqCategories = default.categories?.sortedBy { it.id } == this.categories?.sortedBy { it.id }
        // These lists are compared in order with element equality, so the same items reordered
        // count as a change.
        val eqTimeStartFilters = default.timeStartFilters == this.timeStartFilters
        val eqTimeDurationFilters = default.timeDurationFilters == this.timeDurationFilters
        val eqTimeStart = default.timeStart == this.timeStart
        val eqTimEnd = default.timeEnd == this.timeEnd
        val eqMaxDistance = default.maxDistance == this.maxDistance
        // Only type and name of distanceFrom are compared; two items differing in other properties
        // are treated as equal.
        val eqDistanceFromType = default.distanceFrom?.type == this.distanceFrom?.type
        val eqDistanceFromName = default.distanceFrom?.name == this.distanceFrom?.name
        val eqOnlyAvailable = default.onlyAvailable == this.onlyAvailable

        return !eqCityGroups || !eqCategories || !eqDistanceFromType || !eqDistanceFromName ||
                !eqTimeStartFilters || !eqTimeDurationFilters || !eqTimeStart ||
                !eqTimEnd || !eqOnlyAvailable || !eqMaxDistance
    }

    fun dateFiltersActive() = timeStart != null || timeEnd != null

    companion object {
        /**
         * Declared inside the companion, so callers need the companion in scope or an import of
         * OffersFilterData.Companion.reset. Mutates the receiver, so every holder of this instance
         * sees the reset. maxDistance, cityGroups and distanceFrom keep their values.
         */
        fun OffersFilterData.reset(categories: List<CategoryWithStatusItem>?): OffersFilterData {
            this.categories =
                categories?.map { it.copy(selected = true) }
            this.quickFilters = emptyList()
            // Time filter options stay in the list but are all unselected, unlike clear, which
            // drops the lists to null.
            this.timeStartFilters = this.timeStartFilters?.map { it.copy(selected = false) }
            this.timeDurationFilters = this.timeDurationFilters?.map { it.copy(selected = false) }
            this.timeStart = null
            this.timeEnd = null
            this.onlyAvailable = false
            this.metaBrands = (emptyList())
            this.metaCategories = (emptyList())
            this.exclusionFilters = (emptyList())
            this.mallFilters = (emptyList())

            return this
        }

        /**
         * Takes categories exactly as passed, with no change to their selection, and also resets
         * maxDistance.
         */
        fun OffersFilterData.clear(categories: List<CategoryWithStatusItem>?): OffersFilterData {
            this.categories =
                categories
            this.quickFilters = emptyList()
            this.timeStartFilters = null
            this.timeDurationFilters =null
            this.timeStart = null
            this.timeEnd = null
            this.onlyAvailable = false
            this.metaBrands = (emptyList())
            this.metaCategories = (emptyList())
            this.exclusionFilters = (emptyList())
            this.mallFilters = (emptyList())
            this.maxDistance = null
            return this
        }

        /**
         * Keeps only the given maxDistance and empties categories and the other groups. cityGroups
         * and distanceFrom are left unchanged here and in the other clearX functions.
         */
        fun OffersFilterData.clearDistance(maxDistance: Int) : OffersFilterData {
            this.maxDistance = maxDistance
            this.categories = emptyList()
            this.quickFilters = emptyList()
            this.timeStartFilters = null
            this.timeDurationFilters =null
            this.timeStart = null
            this.timeEnd = null
            this.onlyAvailable = false
            this.metaCategories = (emptyList())
            this.exclusionFilters = (emptyList())
            this.metaBrands = (emptyList())
            this.mallFilters = (emptyList())
            return this
        }

        /**
         * Same pattern as clearDistance, but keeps the passed malls and resets maxDistance to
         * null.
         */
        fun OffersFilterData.clearMalls(malls: List<MallData>?) : OffersFilterData {
            this.mallFilters = malls
            this.maxDistance = null
            this.categories = emptyList()
            this.quickFilters = emptyList()
            this.timeStartFilters = null
            this.timeDurationFilters =null
            this.timeStart = null
            this.timeEnd = null
            this.onlyAvailable = false
            this.metaCategories = (emptyList())
            this.exclusionFilters = (emptyList())
            this.metaBrands = (emptyList())
            return this
        }

        /**
         * Keeps only the passed meta categories; everything else is wiped as in clearMalls.
         */
        fun OffersFilterData.clearMetaCategories(metaCategories: List<MetaCategoryData>?) : OffersFilterData {
            this.metaCategories = metaCategories
            this.maxDistance = null
            this.categories = emptyList()
            this.quickFilters = emptyList()
            this.timeStartFilters = null
            this.timeDurationFilters =null
            this.timeStart = null
            this.timeEnd = null
            this.onlyAvailable = false
            this.metaBrands = (emptyList())
            this.exclusionFilters = (emptyList())
            this.mallFilters = (emptyList())
            return this
        }

        /**
         * Keeps only the passed meta brands; meta categories are set to empty rather than kept.
         */
        fun OffersFilterData.clearMetaBrands(metaBrands: List<MetaBrandData>?) : OffersFilterData {
            this.metaBrands = metaBrands
            this.maxDistance = null
            this.categories = emptyList()
            this.quickFilters = emptyList()
            this.timeStartFilters = null
            this.timeDurationFilters =null
            this.timeStart = null
            this.timeEnd = null
            this.onlyAvailable = false
            this.metaCategories = emptyList()
            this.exclusionFilters = (emptyList())
            this.mallFilters = (emptyList())
            return this
        }

        /**
         * Touches only maxDistance, meta brands, malls and meta categories. Quick filters, dates,
         * time filters, exclusions and categories keep their values.
         */
        fun OffersFilterData.clearAllFilters() : OffersFilterData {
            this.maxDistance = null
            this.metaBrands = (emptyList())
            this.mallFilters = (emptyList())
            this.metaCategories = (emptyList())
            return this
        }
    }

}
