/*
 * ObservabilityLog case carrying nullable text, a type, a category and an extra key-value map.
 */
package com.seldevex.dap.mobile.core.logs

data class ObservabilityGeneric(
    val message: String?,
    val type: LogsTypes,
    val category: LogsCategories,
    val data: Map<String, Any>
): ObservabilityLog()
