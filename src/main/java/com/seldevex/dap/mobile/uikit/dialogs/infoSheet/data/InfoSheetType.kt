/*
 * Info sheet kinds, each carrying a string tag; Undefined is InfoSheetItem's default.
 */
package com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data

enum class InfoSheetType(val tag: String) {
    Undefined(tag = ""),
    Registered(tag = "Registered"),
    Finished(tag = "Finished");

    companion object
}
