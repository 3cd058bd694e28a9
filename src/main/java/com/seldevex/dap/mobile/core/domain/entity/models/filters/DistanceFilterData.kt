/*
 * Parcelable distance filter option that pairs a name with an integer distance and a selection
 * flag.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DistanceFilterData(
    val name: String = "",
    val distance: Int = 0,
    val isSelected: Boolean = false
) : Parcelable
