/*
 * ConfirmTimePeriodEntity case with no payload, marking a failed result.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object ConfirmTimePeriodError : ConfirmTimePeriodEntity()
