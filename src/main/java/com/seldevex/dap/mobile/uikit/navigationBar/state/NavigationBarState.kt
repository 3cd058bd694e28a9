/*
 * Each entry picks a navigation icon and four colour resources for a top bar. An entry names only
 * the values that differ from the defaults: white background, black title and menu, and
 * medium-gray subtitle. Entries over dark or transparent backgrounds switch to a white icon, white
 * title and menu, and a white_70 subtitle.
 */
package com.seldevex.dap.mobile.uikit.navigationBar.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.seldevex.dap.mobile.uikit.R

/**
 * Colours (colour resources) and navigation icon of a top bar. A null icon leaves the
 * navigation slot empty.
 */
enum class NavigationBarState(
    @DrawableRes val icon: Int?,
    @ColorRes val colorBackground: Int = R.color.color_white_100,
    @ColorRes val colorTitle: Int = R.color.color_black_solid,
    @ColorRes val colorSubtitle: Int = R.color.color_gray_medium,
    @ColorRes val colorMenu: Int = R.color.color_black_solid,
) {
    /**
     * OffersCalendar, Actions, Project, Address, PhoneInput and CategoryDescription carry exactly
     * Default's values. They differ from it only as separate enum constants.
     */
    Default(R.drawable.ic_arrow_back),
    /**
     * DefaultEmpty, Vacancies and Profile have no icon, so their navigation slot stays empty.
     */
    DefaultEmpty(null),
    DefaultClose(R.drawable.ic_close_black),
    /**
     * Profile and Onboarding keep dark text on a transparent background, so whatever lies beneath
     * the bar shows through.
     */
    Profile(null, colorBackground = R.color.color_transparent),
    OffersCalendar(R.drawable.ic_arrow_back),
    Vacancies(null),
    Actions(R.drawable.ic_arrow_back),
    Project(R.drawable.ic_arrow_back),
    Address(R.drawable.ic_arrow_back),
    PhoneInput(R.drawable.ic_arrow_back),
    CategoryDescription(R.drawable.ic_arrow_back),
    Onboarding(R.drawable.ic_arrow_back, colorBackground = R.color.color_transparent),
    /**
     * QRCode is the only entry that pairs a transparent background with white text and a white
     * back arrow.
     */
    QRCode(
        R.drawable.ic_arrow_back_white,
        colorBackground = R.color.color_transparent,
        colorTitle = R.color.color_white_solid,
        colorSubtitle = R.color.color_white_70,
        colorMenu = R.color.color_white_solid
    ),
    PhotoUpload(
        R.drawable.ic_arrow_back_white,
        colorBackground = R.color.color_black_solid,
        colorTitle = R.color.color_white_solid,
        colorSubtitle = R.color.color_white_70,
        colorMenu = R.color.color_white_solid
    ),
    PhotoDocumentUpload(
        R.drawable.ic_arrow_back_white,
        colorBackground = R.color.color_black_solid,
        colorTitle = R.color.color_white_solid,
        colorSubtitle = R.color.color_white_70,
        colorMenu = R.color.color_white_solid
    ),
    /**
     * ImagePreview alone uses a white close icon instead of a back arrow.
     */
    ImagePreview(
        R.drawable.ic_close_white,
        colorBackground = R.color.color_black_solid,
        colorTitle = R.color.color_white_solid,
        colorSubtitle = R.color.color_white_70,
        colorMenu = R.color.color_white_solid
    ),
}
