/*
 * Gson root model wrapping the groups of link entries.
 */
package com.seldevex.dap.mobile.network.entity.links

import com.google.gson.annotations.SerializedName

data class NetworkAboutVentraLinks(
	@SerializedName("links")
	val links: List<NetworkAboutVentraLinksBlock> = emptyList()
)
