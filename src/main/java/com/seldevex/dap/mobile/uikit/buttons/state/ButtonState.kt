/*
 * Fixed size and colour presets for kit buttons, each with an integer id. Only the first eight
 * constructor values, plus tintInactive for some entries, are set per entry. Icons, typeface, icon
 * sizes and modifier keep their defaults in every entry. fromParams maps an id back to its entry.
 * The ids run from 0 to 28 in declaration order, but lookup compares ids, so reordering entries is
 * harmless as long as the ids stay unique.
 */
package com.seldevex.dap.mobile.uikit.buttons.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.state.TypefaceState

/**
 * Size and colours of a kit button. Sizes are in dp (text size in sp); colours are colour
 * resources. Each id matches the integer XML supplies for base_button_state.
 */
enum class ButtonState(
    val id: Int,
    val height: Float,
    val size: Float,
    val corners: Float,
    val paddingHorizontal: Float,
    val paddingVertical: Float,
    @ColorRes val tint: Int,
    @ColorRes val text: Int,
    @ColorRes val tintInactive: Int = R.color.color_black_10,
    @ColorRes val textInactive: Int = R.color.color_black_40,
    val typeface: TypefaceState = TypefaceState.Medium,
    @DrawableRes val icon: Int? = null,
    @DrawableRes val iconEnd: Int? = null,
    val iconSize: Float = 16f,
    val iconSizeStart: Float = 0f,
    val iconTextPadding: Float = 8f,
    val modifier: Modifier? = null,
) {
    /**
     * Positional order: id, height, text size, corner radius, horizontal padding, vertical
     * padding, tint, text colour. Normal is therefore a 48dp-high button with 16sp text, 12dp
     * corners, 16dp side padding and 12dp top and bottom padding.
     */
    Normal(0, 48f, 16f, 12f, 16f, 12f, R.color.color_barney, R.color.color_white_solid),
    NormalRed(1, 48f, 16f, 12f, 16f, 12f, R.color.color_red_100, R.color.color_white_solid),
    NormalLightPurple(2, 48f, 16f, 12f, 16f, 12f, R.color.color_purple_10, R.color.color_purple_100),
    WhiteNormal(3, 48f, 16f, 12f, 16f, 12f, R.color.color_white_solid, R.color.color_black_solid),
    BigLightPurple(4, 64f, 16f, 16f, 16f, 20f, R.color.color_purple_10, R.color.color_purple_100),
    BigLightBlack(5, 64f, 16f, 16f, 16f, 20f, R.color.color_black_8, R.color.color_black_solid),
    LargePurple(6, 56f, 16f, 16f, 16f, 16f, R.color.color_purple_100, R.color.color_white_solid),
    LargeLightPurple(7, 56f, 16f, 16f, 16f, 16f, R.color.color_purple_10, R.color.color_purple_100),
    LargeGray(8, 56f, 16f, 16f, 16f, 16f, R.color.color_black_8, R.color.color_black_solid),
    LargeCoral(9, 56f, 16f, 16f, 16f, 16f, R.color.color_coral_100, R.color.color_white_solid),
    /**
     * The ninth value is tintInactive, here transparent, so the inactive button loses its fill
     * while textInactive stays at its default.
     */
    LargeTextPurple(10, 56f, 16f, 16f, 16f, 16f, R.color.color_purple_100, R.color.color_purple_100, R.color.color_transparent),
    LargeTextRed(11, 56f, 16f, 16f, 16f, 16f, R.color.color_red_100, R.color.color_red_100, R.color.color_transparent),
    /**
     * The Medium presets are 40dp high with 14sp text, 12dp corners and 10dp vertical padding.
     */
    MediumPurple(12, 40f, 14f, 12f, 16f, 10f, R.color.color_purple_100, R.color.color_white_solid),
    MediumCoral(13, 40f, 14f, 12f, 16f, 10f, R.color.color_coral_100, R.color.color_white_solid),
    MediumLightBlack(14, 40f, 14f, 12f, 16f, 10f, R.color.color_black_solid, R.color.color_black_solid),
    /**
     * Every Small preset shares 32dp height, 14sp text, 8dp corners and 12dp by 6dp padding, and
     * differs only in colours.
     */
    Small(15, 32f, 14f, 8f, 12f, 6f, R.color.color_barney, R.color.color_white_solid),
    SmallPurple(16, 32f, 14f, 8f, 12f, 6f, R.color.color_purple_100, R.color.color_white_solid),
    SmallTextPurple(17, 32f, 14f, 8f, 12f, 6f, R.color.color_purple_100, R.color.color_purple_100, R.color.color_transparent),
    SmallWhite(18, 32f, 14f, 8f, 12f, 6f, R.color.color_white_solid, R.color.color_black_solid),
    SmallGray(19, 32f, 14f, 8f, 12f, 6f, R.color.color_black_8, R.color.color_black_solid),
    SmallCoral(20, 32f, 14f, 8f, 12f, 6f, R.color.color_coral_100, R.color.color_white_solid),
    SmallBlack(21, 32f, 14f, 8f, 12f, 6f, R.color.color_black_solid, R.color.color_white_solid),
    SmallGreen(22, 32f, 14f, 8f, 12f, 6f, R.color.color_green_100, R.color.color_white_solid),
    SmallRed(23, 32f, 14f, 8f, 12f, 6f, R.color.color_red_100, R.color.color_white_solid),
    SmallBlue(24, 32f, 14f, 8f, 12f, 6f, R.color.color_blue, R.color.color_white_solid),
    /**
     * Both the active tint and the text colour are white, and the inactive tint is transparent.
     */
    SmallTransparent(25, 32f, 14f, 8f, 12f, 6f, R.color.color_white_solid, R.color.color_white_solid, R.color.color_transparent),
    SmallInvite(26, 32f, 14f, 8f, 12f, 6f, R.color.color_purple_10, R.color.color_purple_100),
    SmallBusy(27, 32f, 14f, 8f, 12f, 6f, R.color.color_black_8, R.color.color_gray_medium),
    /**
     * The smallest preset: 24dp high with 12sp text and 8dp by 4dp padding.
     */
    XSmallPurple(28, 24f, 12f, 6f, 8f, 4f, R.color.color_purple_100, R.color.color_white_solid);

    companion object {
        /**
         * An unknown id falls back to Normal. For example, 29 yields Normal.
         */
        fun fromParams(id: Int) = entries.firstOrNull { it.id == id } ?: Normal
    }
}
