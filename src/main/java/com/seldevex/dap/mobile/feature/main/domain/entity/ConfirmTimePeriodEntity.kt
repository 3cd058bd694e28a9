/*
 * Sealed root for confirm-time-period results: ConfirmTimePeriodSuccess or ConfirmTimePeriodError.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

sealed class ConfirmTimePeriodEntity
