/*
 * Fixed floating action button styles, each with an XML-facing integer id, a height, an optional
 * icon, and background and content color resources.
 */
package com.seldevex.dap.mobile.uikit.buttons.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.seldevex.dap.mobile.uikit.R

enum class FabButtonState(
    val id: Int,
    val height: Float,
    @DrawableRes val icon: Int?,
    @ColorRes val background: Int = R.color.color_barney,
    @ColorRes val color: Int = R.color.color_white_solid
) {
    DefaultAccent(
        id = 0,
        height = 32f,
        icon = null,
        background = R.color.color_barney,
        color = R.color.color_white_solid
    ),
    DefaultPrimary(
        id = 1,
        height = 32f,
        icon = null,
        background = R.color.color_white_solid,
        color = R.color.color_black_solid
    ),
    Filter(
        id = 2,
        height = 40f,
        icon = R.drawable.ic_filter,
        background = R.color.color_barney,
        color = R.color.color_white_solid
    ),
    Support(
        id = 3,
        height = 32f,
        icon = R.drawable.ic_support,
        background = R.color.color_barney,
        color = R.color.color_white_solid
    );

    companion object {
        /**
         * This looks an entry up by id and falls back to Filter; for example, 1 gives
         * DefaultPrimary and 7 gives Filter.
         */
        fun fromParams(id: Int) = entries.firstOrNull { it.id == id } ?: Filter
    }
}
