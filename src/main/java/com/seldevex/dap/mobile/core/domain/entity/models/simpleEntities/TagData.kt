package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

/** A tag shown on an offer; bonus tags are highlighted. */
data class TagData(
    val id: Int = 0,
    val name: String = "",
    val isBonusTag: Boolean = false
)
