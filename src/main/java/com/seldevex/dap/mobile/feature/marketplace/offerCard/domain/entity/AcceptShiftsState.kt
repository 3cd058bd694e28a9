/*
 * Sealed root for accept-shifts states; a `when` over it is exhaustive.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

sealed class AcceptShiftsState {
}
