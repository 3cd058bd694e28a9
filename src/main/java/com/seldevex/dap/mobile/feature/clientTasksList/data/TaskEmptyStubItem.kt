/*
 * Immutable value holding five display strings and a fast-repeat flag, all defaulted so callers
 * can pass only the fields they need.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.data

data class TaskEmptyStubItem(
    val emptyInfo: String = "",
    val timeField: String = "",
    val executorsCount: String = "",
    val lastTaskLabel: String = "",
    val buttonText: String = "",
    val showFastRepeat: Boolean = false
)
