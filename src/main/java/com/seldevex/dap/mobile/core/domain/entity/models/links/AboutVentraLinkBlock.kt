/*
 * Holds one link entry parsed from JSON by Gson: icon, link, label, name and a webview flag, plus
 * a local image resource that the app sets itself.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.links

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and fields missing
 * from the JSON keep these defaults.
 */
data class AboutVentraLinkBlock(@SerializedName("icon") val icon: String = "",
                                @SerializedName("link") val link: String = "",
                                @SerializedName("label") val label: String = "",
                                @SerializedName("name") val name: String = "",
                                @SerializedName("webview") val webview:Boolean = false,
                                val localImage: Int? = null)
