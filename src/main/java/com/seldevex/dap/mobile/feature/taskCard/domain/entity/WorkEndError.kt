package com.seldevex.dap.mobile.feature.taskCard.domain.entity

/**
 * Finishing the shift failed with the given message.
 */
data class WorkEndError(val message: String) : EndWorkState()
