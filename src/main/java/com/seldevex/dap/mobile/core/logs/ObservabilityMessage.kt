package com.seldevex.dap.mobile.core.logs

/** A plain log message with no type or category. */
data class ObservabilityMessage(
    val message: String
): ObservabilityLog()
