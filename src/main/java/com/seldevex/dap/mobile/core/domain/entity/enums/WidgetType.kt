/*
 * Widget kinds keyed by an integer tag, with per-constant display limits set through named
 * defaults.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

/**
 * Both limits are var, so any write persists on the shared constant process-wide.
 */
enum class WidgetType(val tag: Int, var sessionShowNumber: Int = 0, var showOnce: Boolean = false) {
    Default(0),
    CancelledTask(1),
    Withdraw(2),
    PassportCheck(3),
    PassportReject(4),
    PassportApprove(5),
    MedNotAdded(6),
    MedAdded(7),
    MedReject(8),
    MedApprove(9),
    SnilsNotAdded(10),
    SnilsAdded(11),
    SnilsReject(12),
    SnilsApprove(13),
    Referral(14, showOnce = true),
    GeoLocation(15, sessionShowNumber = 2),
    Push(16, showOnce = true),
    Blocking(17),
    Arbitration(18);

    companion object {
        /**
         * Unknown tags, e.g. 99, yield Default.
         */
        fun valueOf(value: Int): WidgetType =
            values().find { it.tag == value } ?: Default
    }
}
