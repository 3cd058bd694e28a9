/*
 * Serializable content of one info sheet, with a default for every field. The dialog hides a part
 * when its text is empty or when localPicture is 0. secondButton and type are var, so they can be
 * changed after construction.
 */
package com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data

import java.io.Serializable

data class InfoSheetItem(
    val id: Int = 0,
    val picture: String = "",
    val localPicture: Int = 0,
    val title: String = "",
    val message: String = "",
    val tutorial: InfoSheetTutorial? = null,
    var secondButton: InfoSheetButton? = null,
    var type: InfoSheetType = InfoSheetType.Undefined
): Serializable
