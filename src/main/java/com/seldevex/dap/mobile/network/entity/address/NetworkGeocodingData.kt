/*
 * Holds a system name, a reversed flag and a date-time string, all non-null with defaults.
 */
package com.seldevex.dap.mobile.network.entity.address

data class NetworkGeocodingData(
        val system: String = "",
        val isReversed: Boolean = false,
        val dateTime: String = ""
)
