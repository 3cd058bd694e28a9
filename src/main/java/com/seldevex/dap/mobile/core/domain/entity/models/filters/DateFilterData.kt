/*
 * Parcelable date filter option with an id, a name and a selection flag.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateFilterData(
    val id: String = "",
    val name: String = "",
    val isSelected: Boolean = false
) : Parcelable
