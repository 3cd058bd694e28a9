/*
 * Enumerates the three kinds of document a widget can refer to.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.data

enum class WidgetDocumentType {
	Passport,
	MedBook,
	Parental,
}
