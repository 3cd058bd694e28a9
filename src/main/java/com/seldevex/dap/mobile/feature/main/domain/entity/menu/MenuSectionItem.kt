package com.seldevex.dap.mobile.feature.main.domain.entity.menu

/**
 * Represents a section in the menu.
 * Each menu section may contain a header and zero or more menu items.
 */
class MenuSectionItem(
    val header: MenuItem? = null,
    val items: MutableList<MenuItem> = mutableListOf()
) {
    private val text: String = ""
}
