/*
 * Defines three statuses, Main, Active and Completed; BonusTabItem defaults to Active.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.data

enum class BonusStatus {
    Main, Active, Completed
}
