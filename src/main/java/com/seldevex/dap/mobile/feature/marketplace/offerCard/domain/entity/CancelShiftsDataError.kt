/*
 * Singleton cancel-shifts data failure, mapped separately from the CancelShiftsState hierarchy.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object CancelShiftsDataError : CancelShiftsDataEntity()
