/*
 * Serializable title, text, button label and optional local image id, with an isVector flag that
 * defaults to true.
 */
package com.seldevex.dap.mobile.uikit.block.data

import java.io.Serializable

data class UnAuthBlockItem(
	val title: String = "",
	val text: String = "",
	val button: String = "",
	val localImage: Int? = null,
	val isVector: Boolean = true
): Serializable
