/*
 * Parcelable region row: a numeric id, a display name and whether the row is selected.
 */
package com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegionViewItem(
    val id: Int = 0,
    val name: String = "",
    val selected: Boolean = false
) : Parcelable
