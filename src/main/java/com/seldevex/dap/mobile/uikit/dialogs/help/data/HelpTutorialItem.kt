package com.seldevex.dap.mobile.uikit.dialogs.help.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @property text Text in display
 * @property button Text in button
 * @property view The value of the location of the rectangle on the screen
 * @property type The value describes the relationship of the text to the element
 * **/
@Parcelize
data class HelpTutorialItem(
    val text: String = "",
    val button: String = "",
    val view: HelpTutorialViewItem = HelpTutorialViewItem(),
    val type: HelpTutorialTextType = HelpTutorialTextType.Bottom
) : Parcelable
