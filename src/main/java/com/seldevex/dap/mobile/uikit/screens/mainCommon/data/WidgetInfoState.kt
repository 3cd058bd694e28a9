/*
 * Enumerates the five kinds of informational state a widget can carry.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.data

enum class WidgetInfoState {
	Referral,
	GeoLocation,
	Notification,
	Blocking,
	Inn
}
