/*
 * Either signals a plain start or carries a SheetItem for the no-location case.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

sealed class TaskStartState {
    data object TaskStart : TaskStartState()
    data class TaskStartNoLocation(
        val item: SheetItem,
        ) : TaskStartState()
}
