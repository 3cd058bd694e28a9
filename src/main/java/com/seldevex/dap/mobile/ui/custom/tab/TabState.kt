/*
 * Maps integer ids to three tab positions, falling back to Left for unknown ids.
 */
package com.seldevex.dap.mobile.ui.custom.tab

enum class TabState(val id: Int) {
    Left(1),
    Center(2),
    Right(3);

    companion object {
        fun fromParams(id: Int): TabState =
            values().firstOrNull{ it.id == id } ?: Left
    }
}
