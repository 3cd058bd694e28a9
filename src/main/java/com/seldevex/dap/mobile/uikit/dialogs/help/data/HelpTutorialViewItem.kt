package com.seldevex.dap.mobile.uikit.dialogs.help.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @property xPosition The value of the center position of the rectangle on the screen depending on the X axis
 * @property yPosition The value of the center position of the rectangle on the screen depending on the Y axis
 * @property width Rectangle width value
 * @property height Rectangle height value
 * @property type Type in [HelpTutorialViewType]
 * **/
@Parcelize
data class HelpTutorialViewItem(
    val xPosition: Float = 0f,
    val yPosition: Float = 0f,
    val width: Int = 0,
    val height: Int = 0,
    val type: HelpTutorialViewType = HelpTutorialViewType.Rectangle,
) : Parcelable
