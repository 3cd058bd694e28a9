/*
 * Serializable withdrawal record where checked is the only mutable field, so it can change in
 * place.
 */
package com.seldevex.dap.mobile.uikit.block.data

import java.io.Serializable
import java.time.ZonedDateTime

data class WithdrawalItem(
	val id: Int = 0,
	val date: ZonedDateTime = ZonedDateTime.now(),
	val amount: Double = 0.0,
	val title: String = "",
	val text: String = "",
	var checked: Boolean = false
): Serializable
