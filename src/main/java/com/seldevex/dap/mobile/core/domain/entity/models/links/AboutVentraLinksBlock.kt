/*
 * One group of link entries, read from the JSON key block.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.links

import com.google.gson.annotations.SerializedName

data class AboutVentraLinksBlock(@SerializedName("block") val block: List<AboutVentraLinkBlock> = listOf())
