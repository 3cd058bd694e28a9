/*
 * Sealed root for cancel-shifts data results, both shown variants without payload.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

sealed class CancelShiftsDataEntity {
}
