/*
 * Groups QuickFilterItem entries with a show flag, defaulting to false and empty; the items are
 * Parcelable too.
 */
package com.seldevex.dap.mobile.uikit.block.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickFiltersItem(
    val show: Boolean = false,
    val items: List<QuickFilterItem> = emptyList()
) : Parcelable
