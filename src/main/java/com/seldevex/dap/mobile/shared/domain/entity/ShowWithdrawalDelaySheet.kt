package com.seldevex.dap.mobile.shared.domain.entity

/**
 * The period in which withdrawals are delayed, as the server sends it; the executor is told with
 * a sheet.
 */
data class ShowWithdrawalDelaySheet(
    val startTime: String,
    val endTime: String
)
