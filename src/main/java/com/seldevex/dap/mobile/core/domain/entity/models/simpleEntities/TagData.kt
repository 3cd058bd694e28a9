package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A tag shown on an offer; bonus tags are highlighted. */
@Parcelize
data class TagData(
    val id: Int = 0,
    val name: String = "",
    val isBonusTag: Boolean = false
) : Parcelable
