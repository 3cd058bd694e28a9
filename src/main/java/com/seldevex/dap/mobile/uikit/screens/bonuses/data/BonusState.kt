/*
 * Defines three fill levels, Empty, Part and Filled, carrying no data.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.data

enum class BonusState {
    Empty, Part, Filled
}
