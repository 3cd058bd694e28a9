/*
 * Groups the info messages with optional display limits. Gson maps each field by its
 * @SerializedName key, and entries in texts may be null.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkInfoMessageConfiguration(
    @SerializedName("texts")
    val texts: List<NetworkInfoMessage?> = emptyList(),
    @SerializedName("maxShows")
    val maxShows: Int? = null,
    @SerializedName("hoursBetweenShows")
    val hoursBetweenShows: Int? = null
) {

}
