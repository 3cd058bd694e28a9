/*
 * Log shape that carries a message with a LogsTypes value.
 */
package com.seldevex.dap.mobile.core.logs

data class ObservabilityType(val message: String?, val type: LogsTypes): ObservabilityLog()
