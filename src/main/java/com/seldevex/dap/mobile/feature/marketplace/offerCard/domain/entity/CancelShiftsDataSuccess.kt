/*
 * Singleton cancel-shifts data success that carries no returned values.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object CancelShiftsDataSuccess : CancelShiftsDataEntity()
