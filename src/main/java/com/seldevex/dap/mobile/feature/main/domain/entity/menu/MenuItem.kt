package com.seldevex.dap.mobile.feature.main.domain.entity.menu

import androidx.annotation.IdRes
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenType

/**
 * Represents an individual menu item or section item in the menu.
 */
class MenuItem() {
    /**
     * Setters are private, so only this class can change a field after construction.
     */
    var menuTitle: String = ""
        private set
    var menuSubtitle: String = ""
        private set
    val textRight: String = ""
    /**
     * Null only for items built with the no-argument constructor; the secondary constructor
     * requires a ScreenType.
     */
    var screenType: ScreenType? = null
        private set
    /**
     * The notification number of the item.
     */
    var number: Int = 0
        private set
    var highlightedType: HighlightedType = HighlightedType.STANDARD
        private set
    /**
     * Determines the color of the item text in the right column.
     */
    var rightTextColorType: RightTextColorType = RightTextColorType.GREY
        private set
    /**
     * Determines whether the item text should be bold.
     */
    var fontType: FontType = FontType.DEFAULT
        private set
    /**
     * Indicates whether the menu item should display the timer.
     */
    var hasTimer: Boolean = false
        private set
    /**
     * Defaults to menu_item_layout, so items built without an id share that id.
     */
    @IdRes
    var id: Int = R.id.menu_item_layout
        private set

    /**
     * Runs after the field initializers and overwrites every settable field; omitted arguments use
     * the same defaults as the fields.
     */
    constructor(
        title: String,
        subtitle: String = "",
        screenType: ScreenType,
        number: Int = 0,
        highlightedType: HighlightedType = HighlightedType.STANDARD,
        rightTextColorType: RightTextColorType = RightTextColorType.GREY,
        fontType: FontType = FontType.DEFAULT,
        hasTimer: Boolean = false,
        @IdRes id: Int = R.id.menu_item_layout
    ) : this() {
        menuTitle = title
        menuSubtitle = subtitle
        this.screenType = screenType
        this.number = number
        this.highlightedType = highlightedType
        this.rightTextColorType = rightTextColorType
        this.fontType = fontType
        this.hasTimer = hasTimer
        this.id = id
    }
}
