/*
 * Defines three fixed states, Active, Expired and Completed, with no data or behaviour.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.data

enum class BonusDateState {
    Active, Expired, Completed
}
