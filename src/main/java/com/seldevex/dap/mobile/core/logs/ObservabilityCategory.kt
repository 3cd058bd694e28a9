/*
 * ObservabilityLog case pairing nullable message text with one LogsCategories value.
 */
package com.seldevex.dap.mobile.core.logs

data class ObservabilityCategory(
    val message: String?,
    val category: LogsCategories
): ObservabilityLog()
