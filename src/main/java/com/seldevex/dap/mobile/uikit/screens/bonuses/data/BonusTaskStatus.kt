/*
 * Defines two task outcomes, Completed and Cancelled, with no extra data.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.data

enum class BonusTaskStatus {
    Completed, Cancelled
}
