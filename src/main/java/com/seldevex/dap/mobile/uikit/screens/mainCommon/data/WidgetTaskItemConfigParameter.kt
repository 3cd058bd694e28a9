/*
 * Holds a task's configuration: its id, optional report steps, and flags for breaks, comments and
 * photos.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.data

data class WidgetTaskItemConfigParameter(
	val id: Int,
	val reportSteps: List<WidgetTaskReportStep>?,
	val allowBreak: Boolean,
	val commentsWork: Boolean,
	val photoWork: Boolean,
	val endPhotoWork: Boolean,
)
