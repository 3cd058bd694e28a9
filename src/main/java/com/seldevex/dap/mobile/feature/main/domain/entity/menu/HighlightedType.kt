/*
 * Highlight styles a menu item may take; MenuItem defaults to STANDARD.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity.menu

enum class HighlightedType {
    STANDARD, GOLD, RED
}
