/*
 * Parcelable holder for the region filter screen's title, reset and save labels.
 */
package com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketplaceFilterRegionTexts(
    val title: String = "",
    val reset: String = "",
    val save: String = "",
) : Parcelable
