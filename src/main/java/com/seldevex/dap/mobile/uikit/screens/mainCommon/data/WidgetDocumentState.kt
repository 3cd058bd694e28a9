/*
 * Enumerates the four states a widget document can have, from NotAdded to Approve.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.data

enum class WidgetDocumentState {
	NotAdded,
	Pending,
	Reject,
	Approve,
}
