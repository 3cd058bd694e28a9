/*
 * Wraps an optional GeocodingType read from the JSON key "system".
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.GeocodingType

/**
 * Null means no system was supplied.
 */
data class Geocoding(
    @SerializedName("system")
    var system: GeocodingType? = null,
)
