/*
 * Maps a task photo requirement to and from its string code.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.data

enum class WidgetTaskPhotoType(val value: String) {
	WithoutPhoto("WITHOUT_PHOTO"),
	PhotoExecutor("PHOTO_EXECUTOR"),
	PhotoWithName("PHOTO_WITH_NAME");

	companion object {
		/**
		 * A null code, or one that matches no entry, yields WithoutPhoto; for example,
		 * "photo_executor" fails the exact match.
		 */
		fun getValue(value: String?): WidgetTaskPhotoType {
			return entries.firstOrNull { it.value == value } ?: WithoutPhoto
		}
	}
}
