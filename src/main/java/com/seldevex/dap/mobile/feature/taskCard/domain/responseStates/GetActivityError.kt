package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

/**
 * The task could not be loaded; the message comes from the server.
 */
data class GetActivityError(val message: String) : GetActivityState()
