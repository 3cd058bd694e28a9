/*
 * Describes one grouped vacancy item as Gson reads it from JSON, with client, category, position,
 * address with coordinates, cost and a list of nested suggested vacancies.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep these defaults.
 */
data class NetworkDetailedGroupedVacancyItem(
        @JsonName("logo") var logo: String? = "",
        @JsonName("clientId") var clientId: Int = 0,
        @JsonName("clientName") var clientName: String = "",
        @JsonName("categoryName") var categoryName: String = "",
        @JsonName("address") var address: String = "",
        @JsonName("distance") var distance: Double? = null,
        @JsonName("cost") var cost: Double = 0.0,
        @JsonName("categoryId") var categoryId: Int = 0,
        @JsonName("positionName") var positionName: String = "",
        @JsonName("countRequest") var countRequest: Int = 0,
        @JsonName("uuidCode") var uuidCode: String = "",
        @JsonName("access") var access: Boolean = false,
        @JsonName("positionId") var positionId: Int = 0,
        @JsonName("latitude") var latitude: Double = 0.0,
        @JsonName("longitude") var longitude: Double = 0.0,
        @JsonName("responsibility") var responsibility: String = "",
        @JsonName("requests") var requests: MutableList<NetworkSuggestVacancy> = mutableListOf()
)
