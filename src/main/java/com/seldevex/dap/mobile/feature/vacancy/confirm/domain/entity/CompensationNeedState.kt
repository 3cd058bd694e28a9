/*
 * A CompensationState case carrying an integer compensation amount; equality compares that amount.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity

data class CompensationNeedState(
    val compensation: Int
) : CompensationState()
