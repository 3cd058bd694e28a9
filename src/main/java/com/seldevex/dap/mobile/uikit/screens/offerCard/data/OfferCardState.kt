/*
 * Ten constants with no fields; declaration order sets each ordinal, so Loading is 0 and Active is
 * 9.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

enum class OfferCardState {
    Loading,
    Taken,
    EmptyShifts,
    EmptyShiftsTaken,
    Deleted,
    Unauthorized,
    Passportless,
    Pending,
    Document,
    Active
}
