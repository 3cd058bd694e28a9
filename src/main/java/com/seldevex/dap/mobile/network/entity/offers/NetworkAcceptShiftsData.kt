/*
 * Gson model of a shift-acceptance response, with a success flag, an optional message and the
 * returned activity items.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkAcceptShiftsData(
	@SerializedName("success")
	val success: Boolean = false,
	@SerializedName("message")
	val message: String? = "",
	@SerializedName("activities")
	val activities: List<NetworkActivityItem>? = emptyList()
)
