/*
 * Sealed parent for the shift list states, such as ShiftsListState.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

sealed class ShiftsState
