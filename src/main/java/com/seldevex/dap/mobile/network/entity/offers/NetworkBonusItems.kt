/*
 * Holds the list of NetworkBonusItem offers found under the JSON key "content".
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkBonusItems(
		@SerializedName("content")
		val content: List<NetworkBonusItem>? = listOf()
)
