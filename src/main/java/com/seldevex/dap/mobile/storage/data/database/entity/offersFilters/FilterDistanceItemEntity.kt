/*
 * Holds a distance filter's coordinates, type and name in nullable fields and converts them to and
 * from FilterDistanceItem. Type and name are mapped to the distance_type and distance_name
 * columns.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.offersFilters

import androidx.room.ColumnInfo
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType

data class FilterDistanceItemEntity(
    var latitude: Double? = null,
    var longitude: Double? = null,
    @ColumnInfo(name = "distance_type") var type: FilterDistanceType? = null,
    @ColumnInfo(name = "distance_name") var name: String? = null
) {

    /**
     * Copies all four fields as they are, including any nulls.
     */
    constructor(data: FilterDistanceItem) : this() {
        latitude = data.latitude
        longitude = data.longitude
        name = data.name
        type = data.type
    }

    /**
     * Latitude and longitude stay null if they were never set. The name and type fall back to
     * non-null defaults.
     */
    fun toFilter(): FilterDistanceItem {
        return FilterDistanceItem().apply {
            latitude = this@FilterDistanceItemEntity.latitude
            longitude  = this@FilterDistanceItemEntity.longitude
            // For example, a stored null name comes back as "" and a null type comes back as
            // FilterDistanceType.UNDEFINED.
            name = this@FilterDistanceItemEntity.name ?: ""
            type = this@FilterDistanceItemEntity.type ?: FilterDistanceType.UNDEFINED
        }
    }
}
