/*
 * One selectable reason entry; only checked can change after it is constructed.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.data

data class SelectWorkCancelReasonItem(
    val id: Int = -1,
    val name: String = "",
    val parameter: String = "",
    var checked: Boolean = false
)
