/*
 * Parcelable exclusion filter option keyed by a numeric id, with a name and a selection flag.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExclusionFilterData(
    val id: Long = 0,
    val name: String = "",
    val isSelected: Boolean = false
) : Parcelable
