/*
 * Singleton OverbookingState failure case that carries no error details.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object OverbookingError: OverbookingState()
