/*
 * Room row holding one offers filter's settings, copied field by field from OffersFilterData and
 * back again. The primary key is not generated but taken from the filter type's id, so each filter
 * type maps to a single key. Distance settings go through an embedded FilterDistanceItemEntity, so
 * its fields are columns of this same table.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.offersFilters

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import java.time.ZonedDateTime

@Entity
data class OfferFiltersEntity(
    @PrimaryKey(autoGenerate = false) var id: Int = 0,
    var onlyAvailable:  Boolean = false,
    var quickFilters: List<String>? = null,
    @Embedded var distanceFrom: FilterDistanceItemEntity? = null,
    var timeStart: ZonedDateTime? = null,
    var timeEnd: ZonedDateTime? = null,

    var changed: Boolean = false,
    var type: FiltersType? = FiltersType.Saved,

    var maxDistance: Int? = null
) {
    constructor(data: OffersFilterData) : this() {
        // The key comes from the type, so two filters of the same type share one id.
        id = data.type.id
        onlyAvailable = data.onlyAvailable
        quickFilters = data.quickFilters
        // A null distance stays null here rather than becoming an empty item.
        distanceFrom = data.distanceFrom?.let { FilterDistanceItemEntity(it) }
        timeStart = data.timeStart
        timeEnd = data.timeEnd
        changed = data.changed
        type = data.type
        maxDistance = data.maxDistance
    }
    /**
     * The id is not copied back; the type field alone carries that identity.
     */
    fun toFilter(): OffersFilterData {
        val filter = OffersFilterData()
        filter.onlyAvailable = onlyAvailable
        // A missing distance reads back as a default FilterDistanceItem instead of null.
        filter.distanceFrom = distanceFrom?.toFilter() ?: FilterDistanceItem()
        filter.quickFilters = quickFilters
        filter.timeStart = timeStart
        filter.timeEnd = timeEnd
        filter.changed = changed
        // A null type falls back to Saved, matching the column default.
        filter.type = type ?: FiltersType.Saved
        filter.maxDistance = maxDistance
        return filter
    }
}
