package com.seldevex.dap.mobile.uikit.screens.mainCommon.data

/**
 * Stage of the task shown in the main screen's widget.
 */
enum class WidgetTaskState { Default, Start, Started, ExpiredCanStart, Expired, Canceled, CanceledCompensation, Disputed }
