package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

/** The cost the server calculated for a vacancy. */
data class CostData(val cost: Double = 0.0)
