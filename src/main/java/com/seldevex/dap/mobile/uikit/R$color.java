/*
 * Maps each color name in the kit to an int resource id, and code passes the field to Android
 * color lookups instead of the number. Every field is a static final int with a constant
 * initializer, so Java copies its value into each class that reads it at compile time. Changing a
 * number here without recompiling those classes leaves them holding the old id.
 */
package com.seldevex.dap.mobile.uikit;

public final class R$color {

    public static final int color_barney = 0x7f06003a;
    public static final int color_black = 0x7f06003b;
    /**
     * The numeric suffixes (8, 10, 20, 40, 80, 100, 120, 140) are part of the names only. Nothing
     * here derives a shade from them, so pick the field by name.
     */
    public static final int color_black_10 = 0x7f06003c;
    public static final int color_black_100 = 0x7f06003d;
    public static final int color_black_120 = 0x7f06003e;
    public static final int color_black_140 = 0x7f06003f;
    public static final int color_black_20 = 0x7f060040;
    public static final int color_black_40 = 0x7f060041;
    public static final int color_black_8 = 0x7f060042;
    public static final int color_black_80 = 0x7f060043;
    public static final int color_black_half_transparent = 0x7f060044;
    public static final int color_black_solid = 0x7f060045;
    public static final int color_blue = 0x7f060047;
    public static final int color_blue_10 = 0x7f060048;
    public static final int color_blue_120 = 0x7f060049;
    public static final int color_blue_gray = 0x7f06004a;
    public static final int color_bright_red = 0x7f06004b;
    public static final int color_coral_100 = 0x7f06004c;
    /**
     * color_gradient_end sorts before color_gradient_start, so the end id has the smaller value.
     * Never read id order as start-then-end.
     */
    public static final int color_gradient_end = 0x7f06004d;
    public static final int color_gradient_start = 0x7f06004e;
    public static final int color_gray = 0x7f06004f;
    public static final int color_gray_cool = 0x7f060050;
    public static final int color_gray_dark = 0x7f060051;
    public static final int color_gray_light = 0x7f060052;
    public static final int color_gray_medium = 0x7f060053;
    public static final int color_green = 0x7f060055;
    public static final int color_green_10 = 0x7f060056;
    public static final int color_green_100 = 0x7f060057;
    public static final int color_orange = 0x7f060059;
    public static final int color_orange_10 = 0x7f06005a;
    public static final int color_orange_100 = 0x7f06005b;
    public static final int color_purple = 0x7f06005e;
    public static final int color_purple_10 = 0x7f06005f;
    public static final int color_purple_100 = 0x7f060060;
    public static final int color_red = 0x7f060061;
    public static final int color_red_10 = 0x7f060062;
    public static final int color_red_100 = 0x7f060063;
    public static final int color_red_80 = 0x7f060064;
    public static final int color_red_transparent = 0x7f060065;
    public static final int color_text_black = 0x7f060066;
    public static final int color_transparent = 0x7f060067;
    public static final int color_white = 0x7f060068;
    public static final int color_white_100 = 0x7f060069;
    public static final int color_white_70 = 0x7f06006a;
    public static final int color_white_80 = 0x7f06006b;
    public static final int color_white_solid = 0x7f06006d;
    public static final int color_white_transparent = 0x7f06006e;
    /**
     * mdtp_white is the only name here without the color_ prefix. Its value sits far above the
     * rest of the block, so a loop over a numeric range of these ids would not reach it.
     */
    public static final int mdtp_white = 0x7f0603c8;
}
