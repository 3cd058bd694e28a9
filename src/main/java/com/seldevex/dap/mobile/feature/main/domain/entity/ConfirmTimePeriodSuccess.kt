/*
 * Successful ConfirmTimePeriodEntity case that carries the period as an Int.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data class ConfirmTimePeriodSuccess(
    val period: Int,
) : ConfirmTimePeriodEntity()
