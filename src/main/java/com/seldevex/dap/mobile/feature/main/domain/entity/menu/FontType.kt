/*
 * Font weight choices for menu item text; MenuItem defaults to DEFAULT.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity.menu

enum class FontType {
    DEFAULT, BOLD
}
