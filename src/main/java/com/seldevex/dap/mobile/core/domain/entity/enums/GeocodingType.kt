/*
 * Maps lowercase provider tags to geocoding types and falls back to Default.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class GeocodingType(val tag: String) {
    Default("default"),
    Google("google"),
    Gis("2gis"),
    DaData("dadata");

    companion object {
        /**
         * A null or unmatched tag, such as "osm", returns Default.
         */
        fun getValue(value: String?): GeocodingType {
            return entries.firstOrNull { it.tag == value } ?: Default
        }
    }
}
