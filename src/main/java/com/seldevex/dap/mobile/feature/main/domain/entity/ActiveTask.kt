/*
 * One TaskState case: a task is present, carried as its sheet item.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem

data class ActiveTask(
    val item: TaskSheetItem,
) : TaskState()
