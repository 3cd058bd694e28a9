/*
 * Maps a task job type to and from its string code.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.data

enum class WidgetTaskJobType(val value: String) {
	Undefined(""),
	Start("start"),
	Finish("finish");

	companion object {
		/**
		 * Matching is exact and case-sensitive: "start" gives Start, but "START" gives Undefined.
		 */
		fun getValue(value: String): WidgetTaskJobType {
			return entries.firstOrNull { it.value == value } ?: Undefined
		}
	}
}
