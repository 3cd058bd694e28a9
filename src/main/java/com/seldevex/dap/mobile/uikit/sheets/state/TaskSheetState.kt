package com.seldevex.dap.mobile.uikit.sheets.state

/**
 * Stage of a task as the start sheet shows it. Stored by name in parcels, so names must stay.
 */
enum class TaskSheetState { Default, Start, Started, ExpiredCanStart, Expired }
