/*
 * Converts an offer filter between its domain form, OffersFilterData, and a Room shape made of one
 * filter row plus eight child lists linked by filterId. The secondary constructor splits the
 * domain object into the row and its child entities, toFilter joins them back, and isEmpty decides
 * whether any checked condition is set. Child entities carry the row's id, so they load back only
 * under a row saved with that same id.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.offersFilters

import androidx.room.Embedded
import androidx.room.Relation
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData

/**
 * Room fills each list by matching the child's filterId to this row's id, so a child saved
 * under another id never shows up here.
 */
data class OfferWithTimeFiltersEntity(
    
    @Embedded
    var offerFilter: OfferFiltersEntity = OfferFiltersEntity(),
    
    @Relation(
        parentColumn = "id",
        entityColumn = "filterId"
    )
    var workRegions: List<WorkRegionEntity>? = null,
    
    @Relation(
        parentColumn = "id",
        entityColumn = "filterId"
    )
    var categories: List<CategoryEntity>? = null,
    
    @Relation(
        parentColumn = "id",
        entityColumn = "filterId"
    )
    var timeDurationFilters: List<TimeDurationFilterEntity>? = null,
    
    @Relation(
        parentColumn = "id",
        entityColumn = "filterId"
    )
    var timeStartFilters: List<TimeStartFilterEntity>? = null,
    
    @Relation(
        parentColumn = "id",
        entityColumn = "filterId"
    )
    var metaCategories: List<MetaCategoryEntity>? = null,
    
    @Relation(
        parentColumn = "id",
        entityColumn = "filterId"
    )
    var metaBrands: List<MetaBrandEntity>? = null,
    
    @Relation(
        parentColumn = "id",
        entityColumn = "filterId"
    )
    var exclusionFilters: List<ExclusionFilterEntity>? = null,
    
    @Relation(
        parentColumn = "id",
        entityColumn = "filterId"
    )
    var mallFilters: List<MallFilterEntity>? = null,
) {
    
    /**
     * Builds the row first, then each child list tagged with the row's id; a null list in data
     * stays null here rather than becoming an empty list.
     */
    constructor(
        data: OffersFilterData
    ) : this() {
        // maxDistance is assigned after OfferFiltersEntity(data) runs, so the row holds data's
        // value whatever that constructor set.
        offerFilter = OfferFiltersEntity(data).also { entity ->
            entity.maxDistance = data.maxDistance
        }
        // These mappings need offerFilter already assigned, since every child takes offerFilter.id
        // as its filterId.
        workRegions = data.cityGroups?.map { WorkRegionEntity(it, offerFilter.id) } as? ArrayList
        categories = data.categories?.map { CategoryEntity(it, offerFilter.id) } as? ArrayList
        timeDurationFilters = data.timeDurationFilters?.map { TimeDurationFilterEntity(it, offerFilter.id) } as? ArrayList
        timeStartFilters = data.timeStartFilters?.map { TimeStartFilterEntity(it, offerFilter.id) } as? ArrayList
        metaCategories = data.metaCategories?.map { MetaCategoryEntity(it, offerFilter.id) } as? ArrayList
        metaBrands = data.metaBrands?.map { MetaBrandEntity(it, offerFilter.id) } as? ArrayList
        exclusionFilters = data.exclusionFilters?.map { ExclusionFilterEntity(it, offerFilter.id) } as? ArrayList
        mallFilters = data.mallFilters?.map { MallFilterEntity(it, offerFilter.id) } as? ArrayList
    }
    
    /**
     * Rebuilds the domain object from the row, then replaces each list with converted children; a
     * null relation list gives a null list in the result.
     */
    fun toFilter(): OffersFilterData = offerFilter
        .toFilter()
        .also {
            it.categories = categories?.map { it.convertToCategory() } as? ArrayList
            it.cityGroups = workRegions?.map { it.convertToWorkRegion() } as? ArrayList
            it.timeDurationFilters = timeDurationFilters?.map { it.convertToTimeDurationFilter() } as? ArrayList
            it.timeStartFilters = timeStartFilters?.map { it.convertToTimeStartFilter() } as? ArrayList
            it.metaCategories = metaCategories?.map { it.convertToMetaCategoryData() } as? ArrayList
            it.metaBrands = metaBrands?.map { it.convertToMetaBrandData() } as? ArrayList
            it.exclusionFilters = exclusionFilters?.map { it.convertToExclusionFilterData() } as? ArrayList
            it.mallFilters = mallFilters?.map { it.convertToMallData() } as? ArrayList
            // Assigned last, so the row's maxDistance wins over any value toFilter produced.
            it.maxDistance = offerFilter.maxDistance
        }
    
    /**
     * Empty only when every checked condition is unset; for example, one category with no work
     * regions already makes this return false.
     */
    fun isEmpty(): Boolean {
        val isWorkRegionEmpty = workRegions.isNullOrEmpty() && categories.isNullOrEmpty()
        val isTimeFilterEmpty = timeStartFilters.isNullOrEmpty() && timeDurationFilters.isNullOrEmpty()
        val isOfferFilterEmpty = offerFilter.timeStart == null && offerFilter.timeEnd == null
        val isQuickFiltersEmpty = offerFilter.quickFilters.isNullOrEmpty()
        // A distanceFrom whose type is UNDEFINED counts the same as having no distance at all.
        val isDistanceFilterEmpty = offerFilter.distanceFrom == null || offerFilter.distanceFrom?.type == FilterDistanceType.UNDEFINED
        
        // metaCategories, metaBrands, exclusionFilters, mallFilters and maxDistance play no part
        // in this result.
        return isWorkRegionEmpty && isTimeFilterEmpty && isOfferFilterEmpty && isDistanceFilterEmpty && isQuickFiltersEmpty
    }
}
