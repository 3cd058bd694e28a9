package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

/**
 * Outcome of starting or ending work on a task, as the task list and the main section read it.
 */
sealed class TaskStartWorkState {
    data class WorkStartSuccess(val message: String) : TaskStartWorkState()
    data class WorkStartError(val message: String) : TaskStartWorkState()
    /**
     * The server answered, but refused; message is its text.
     */
    data class WorkStartAnswerError(val message: String) : TaskStartWorkState()
    /**
     * The server refused because the executor is too far from the outlet.
     */
    data class WorkStartAnswerGeoError(val item: SheetItem) : TaskStartWorkState()
    data object WorkStartLoadError : TaskStartWorkState()
}
