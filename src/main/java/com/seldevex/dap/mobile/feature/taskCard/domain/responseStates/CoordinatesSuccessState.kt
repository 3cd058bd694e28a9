/*
 * Coordinates result pairing a Coordinates value with a Boolean flag; data-class equality compares
 * both fields.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

import com.seldevex.dap.mobile.core.location.model.Coordinates

data class CoordinatesSuccessState(
    val coordinates: Coordinates,
    val useCurrentLocation: Boolean
) : CoordinatesState()
