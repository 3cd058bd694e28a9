package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

/**
 * Continuing the shift failed with the given message.
 */
data class ContinueWorkError(val message: String) : ContinueWorkState()
