/*
 * Singleton failure in CancelShiftsState, not in the CancelShiftsDataEntity hierarchy.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object CancelShiftsError : CancelShiftsState()
