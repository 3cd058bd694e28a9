/*
 * Root Gson model holding link blocks; the list is empty by default.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.links

import com.google.gson.annotations.SerializedName

data class AboutVentraLinks(@SerializedName("links")val links:List<AboutVentraLinksBlock> = listOf())
