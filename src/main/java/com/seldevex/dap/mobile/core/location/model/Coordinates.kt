package com.seldevex.dap.mobile.core.location.model

/**
 * A known position in degrees.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
) : CoordinatesSealed()
