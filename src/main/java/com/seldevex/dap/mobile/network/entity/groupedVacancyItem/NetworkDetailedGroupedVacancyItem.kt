/*
 * Adds coordinates, responsibility text and suggested requests to the grouped vacancy item, parsed
 * by Gson together with the inherited fields.
 */
package com.seldevex.dap.mobile.network.entity.groupedVacancyItem

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.NetworkSuggestVacancy

/**
 * The generated equals, hashCode and copy use only these five properties, not the inherited ones.
 */
data class NetworkDetailedGroupedVacancyItem(
	@SerializedName("positionId")
	var positionId: Int = 0,
	@SerializedName("latitude")
	var latitude: Double = 0.0,
	@SerializedName("longitude")
	var longitude: Double = 0.0,
	@SerializedName("responsibility")
	var responsibility: String? = "",
	@SerializedName("requests")
	var requests: List<NetworkSuggestVacancy> = arrayListOf(),
): NetworkGroupedVacancyItem()
