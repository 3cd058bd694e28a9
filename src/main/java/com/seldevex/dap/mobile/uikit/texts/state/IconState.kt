package com.seldevex.dap.mobile.uikit.texts.state

import androidx.annotation.DrawableRes
import com.seldevex.dap.mobile.uikit.R

/**
 * Icon drawn before the text. Each id matches the integer XML supplies for text_icon_state;
 * top places the icon at the first line instead of the vertical centre.
 */
enum class IconState(val id: Int, @DrawableRes val icon: Int?, val size: Float = 16f, val top: Boolean = false) {
    Undefined(0, null),
    Pending(1, R.drawable.bxs_pending_status),
    Info(2, R.drawable.ic_info),
    InfoTop(3, R.drawable.ic_info, top = true),
    InfoSmall(4, R.drawable.ic_info_small, size = 12f),
    IncreasedPrice(5, R.drawable.ic_increased_price),
    ArrowNext(6, R.drawable.ic_input_arrow_next),
    Error(7, R.drawable.bxs_error_small),
    Copy(8, R.drawable.bxs_copy_small);

    companion object {
        fun fromParams(id: Int) = entries.firstOrNull { it.id == id } ?: Undefined
    }
}
