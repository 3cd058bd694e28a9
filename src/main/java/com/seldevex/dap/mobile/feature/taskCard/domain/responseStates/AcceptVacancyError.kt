package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

/**
 * Taking the suggested task failed; shows the server message.
 */
data class AcceptVacancyError(val message: String) : AcceptVacancyState()
