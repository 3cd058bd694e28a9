/*
 * Load-error variant of RateState, carrying its message text.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class RateErrorLoadState(val message: String) : RateState()
