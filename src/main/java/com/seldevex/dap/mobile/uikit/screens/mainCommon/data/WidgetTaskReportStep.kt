/*
 * Describes one task report step; every field has a default, so an empty step gets Undefined as
 * its job type and WithoutPhoto.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.data

data class WidgetTaskReportStep(
	val id: Int = 0,
	val title: String? = "",
	val countPhoto: Int = 0,
	val start: Boolean = false,
	val finish: Boolean = false,
	val numOrder: Int = 0,
	val typeWork: WidgetTaskJobType = WidgetTaskJobType.Undefined,
	val projectShiftConfig: WidgetTaskPhotoType = WidgetTaskPhotoType.WithoutPhoto,
)
