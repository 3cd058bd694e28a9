/*
 * Gson model of one link entry, holding display icon, label and name, a target link, and a flag
 * for opening in a webview.
 */
package com.seldevex.dap.mobile.network.entity.links

import com.google.gson.annotations.SerializedName

data class NetworkAboutVentraLinkBlock(
	@SerializedName("icon")
	val icon: String = "",
	@SerializedName("link")
	val link: String = "",
	@SerializedName("label")
	val label: String = "",
	@SerializedName("name")
	val name: String = "",
	@SerializedName("webview")
	val webview: Boolean = false
)
