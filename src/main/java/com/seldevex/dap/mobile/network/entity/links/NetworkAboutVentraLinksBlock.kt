/*
 * Gson model of one group, whose block list holds the individual link entries.
 */
package com.seldevex.dap.mobile.network.entity.links

import com.google.gson.annotations.SerializedName

data class NetworkAboutVentraLinksBlock(
	@SerializedName("block")
	val block: List<NetworkAboutVentraLinkBlock> = emptyList()
)
