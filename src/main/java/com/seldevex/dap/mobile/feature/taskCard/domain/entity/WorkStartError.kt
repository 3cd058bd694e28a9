package com.seldevex.dap.mobile.feature.taskCard.domain.entity

/**
 * Starting the shift failed with the given message.
 */
data class WorkStartError(val message: String) : StartWorkState()
