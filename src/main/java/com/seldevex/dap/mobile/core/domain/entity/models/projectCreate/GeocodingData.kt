/*
 * Parcelable record of a GeocodingType system, an isReversed flag and a dateTime string, so it can
 * travel between Android components.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

import android.os.Parcelable
import com.seldevex.dap.mobile.core.domain.entity.enums.GeocodingType
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeocodingData(
    val system: GeocodingType = GeocodingType.Google,
    val isReversed: Boolean = false,
    val dateTime: String = "",
) : Parcelable
