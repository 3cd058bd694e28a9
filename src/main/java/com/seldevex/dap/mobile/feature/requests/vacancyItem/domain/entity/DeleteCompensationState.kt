/*
 * DeleteState variant that carries a single integer compensation value, and equality compares it.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

data class DeleteCompensationState(
    val compensation: Int
) : DeleteState()
