/*
 * Gson target for one grouped vacancy entry, holding client, category, position, address and pay
 * range, with tags and brand nested. It is open so the detailed variant can extend it. Every
 * property is mutable and has a default, so a missing JSON key keeps that default.
 */
package com.seldevex.dap.mobile.network.entity.groupedVacancyItem

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import com.seldevex.dap.mobile.network.entity.NetworkTagData

/**
 * distance is the only nullable number, so null means no distance was sent, while costMin and
 * costMax fall back to 0.0.
 */
open class NetworkGroupedVacancyItem(
	@SerializedName("logo")
	var logo: String? = "",
	@SerializedName("clientId")
	var clientId: Int = 0,
	@SerializedName("clientName")
	var clientName: String = "",
	@SerializedName("categoryName")
	var categoryName: String = "",
	@SerializedName("address")
	var address: String = "",
	@SerializedName("distance")
	var distance: Double? = null,
	@SerializedName("categoryId")
	var categoryId: Int = 0,
	@SerializedName("positionName")
	var positionName: String = "",
	@SerializedName("countRequest")
	var countRequest: Int = 0,
	@SerializedName("uuidCode")
	var uuidCode: String = "",
	@SerializedName("access")
	var access: Boolean = false,
	@SerializedName("tags")
	var tags: List<NetworkTagData> = arrayListOf(),
	@SerializedName("costMax")
	var costMax: Double = 0.0,
	@SerializedName("costMin")
	var costMin: Double = 0.0,
	@SerializedName("brand")
	var brand: NetworkProjectBrand = NetworkProjectBrand(),
)
