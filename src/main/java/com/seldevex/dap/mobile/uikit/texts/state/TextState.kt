/*
 * Scale entries are looked up by id from integer parameters and read by TextContent for font size,
 * line height and the weight it maps to a kit font.
 */
package com.seldevex.dap.mobile.uikit.texts.state

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Type scale of the kit: font size, line height and weight of each style. Each id matches the
 * integer XML supplies for text_state. The Sirius* entries are the newer scale.
 */
enum class TextState(
    val id: Int,
    val size: TextUnit,
    val lineHeight: TextUnit,
    val typeface: TypefaceState = TypefaceState.Regular,
) {
    /**
     * Ids run from 0 to 42 without gaps in declaration order, so each id also equals the entry's
     * ordinal. fromParams still matches on id, so reordering entries leaves parsing unchanged, but
     * renumbering breaks layouts that pass the old numbers.
     */
    H0(0, 32.sp, 40.sp, TypefaceState.Bold),
    H1(1, 28.sp, 36.sp, TypefaceState.Bold),
    H2(2, 24.sp, 32.sp, TypefaceState.Bold),
    H3(3, 20.sp, 28.sp, TypefaceState.Bold),
    /**
     * H4, LargeBold and SiriusH4 share metrics, 18sp on 22sp in bold, so swapping one for another
     * changes nothing drawn.
     */
    H4(4, 18.sp, 22.sp, TypefaceState.Bold),
    H4_24(5, 18.sp, 24.sp, TypefaceState.Bold),
    H5(6, 16.sp, 20.sp, TypefaceState.Bold),
    Large(7, 18.sp, 22.sp),
    LargeMedium(8, 18.sp, 22.sp, TypefaceState.Medium),
    LargeBold(9, 18.sp, 22.sp, TypefaceState.Bold),
    /**
     * Default is the fallback for unknown ids here and the default style of TextContent.
     */
    Default(10, 16.sp, 20.sp),
    Default24(11, 16.sp, 24.sp),
    DefaultMedium(12, 16.sp, 20.sp, TypefaceState.Medium),
    DefaultMedium24(13, 16.sp, 24.sp, TypefaceState.Medium),
    Small(14, 14.sp, 18.sp),
    Small16(15, 14.sp, 16.sp),
    Small24(16, 14.sp, 24.sp),
    SmallMedium(17, 14.sp, 18.sp, TypefaceState.Medium),
    SmallMedium24(18, 14.sp, 24.sp, TypefaceState.Medium),
    SmallBold16(19, 14.sp, 16.sp, TypefaceState.Bold),
    SmallBold24(20, 14.sp, 24.sp, TypefaceState.Bold),
    XSmall(21, 12.sp, 16.sp),
    XSmall24(22, 12.sp, 24.sp),
    XSmallMedium(23, 12.sp, 16.sp, TypefaceState.Medium),
    XSSmall(24, 10.sp, 12.sp),
    XSSmallMedium(25, 10.sp, 12.sp, TypefaceState.Medium),
    SiriusH1(26, 32.sp, 36.sp, TypefaceState.Bold),
    SiriusH2(27, 24.sp, 28.sp, TypefaceState.Bold),
    SiriusH2Medium(28, 24.sp, 28.sp, TypefaceState.Medium),
    SiriusH3(29, 20.sp, 24.sp, TypefaceState.Bold),
    SiriusH4(30, 18.sp, 22.sp, TypefaceState.Bold),
    SiriusH5(31, 16.sp, 20.sp, TypefaceState.Bold),
    SiriusH6(32, 14.sp, 18.sp, TypefaceState.Bold),
    SiriusLarge(33, 20.sp, 24.sp),
    SiriusTextFieldsXLarge(34, 18.sp, 24.sp),
    SiriusTextFieldsLarge(35, 16.sp, 20.sp),
    SiriusTextFieldsMedium(36, 14.sp, 18.sp),
    SiriusTextFieldsSmall(37, 12.sp, 16.sp),
    SiriusTextFieldsXSmall(38, 10.sp, 12.sp),
    SiriusButtonsLarge(39, 16.sp, 20.sp, TypefaceState.Medium),
    SiriusButtonsMedium(40, 14.sp, 18.sp, TypefaceState.Medium),
    SiriusButtonsSmall(41, 12.sp, 16.sp, TypefaceState.Medium),
    SiriusButtonsXSmall(42, 10.sp, 12.sp, TypefaceState.Medium);

    companion object {
        /**
         * An id outside 0..42, such as -1 or 43, yields Default instead of failing.
         */
        fun fromParams(id: Int) = entries.firstOrNull { it.id == id } ?: Default
    }
}
