package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

/** A client's correction of the hours an executor worked on a shift. */
data class AdjustJobData(
    val hour: Int,
    val comments: String,
    val breakTime: Int = 0
)
