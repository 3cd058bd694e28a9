/*
 * Log shape that carries a message with both type and category.
 */
package com.seldevex.dap.mobile.core.logs

data class ObservabilityTypeCategory(val message: String?, val type: LogsTypes, val category: LogsCategories): ObservabilityLog()
