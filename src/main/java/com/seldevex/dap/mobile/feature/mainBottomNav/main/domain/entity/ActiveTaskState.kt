/*
 * Session state holding the active task's TaskSheetItem; equality compares that item.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem

data class ActiveTaskState(val task: TaskSheetItem) : SessionEntity()
