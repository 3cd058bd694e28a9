/*
 * Two plain states, Circle and Rectangle, carrying no extra data.
 */
package com.seldevex.dap.mobile.uikit.block.data

enum class StoryState {
	Circle,
	Rectangle
	;
}
