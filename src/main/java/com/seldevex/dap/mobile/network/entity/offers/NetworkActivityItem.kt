/*
 * Gson model of one activity, pairing a vacancy id with an optional activity id and an
 * availability flag.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkActivityItem(
	@SerializedName("available")
	val available: Boolean = false,
	@SerializedName("activityId")
	val activityId: Int? = null,
	@SerializedName("vacancyId")
	val vacancyId: Int = 0
)
