/*
 * Colors for a menu item's right-column text; MenuItem defaults to GREY.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity.menu

enum class RightTextColorType {
    GREY, PURPLE
}
