/*
 * Error variant of RateState, carrying its message text.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class RateErrorState(val message: String) : RateState()
