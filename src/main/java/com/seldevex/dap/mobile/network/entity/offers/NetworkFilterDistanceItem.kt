/*
 * A distance filter choice: its title, user-origin flag and optional coordinates.
 */
package com.seldevex.dap.mobile.network.entity.offers

data class NetworkFilterDistanceItem (
    val title: String? = null,
    val isFromUser: Boolean? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
