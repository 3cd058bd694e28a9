/*
 * Immutable tab data: id, title, BonusStatus, empty-state text, optional empty and error image
 * ints, and button label.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.data

data class BonusTabItem(
    val id: Int = 0,
    val title: String = "",
    val status: BonusStatus = BonusStatus.Active,
    val emptyText: String = "",
    val emptyImage: Int? = null,
    val errorImage: Int? = null,
    val button: String = ""
)
