/*
 * ShiftsState case that bundles a list of shift items with an integer offset and a completed flag,
 * and data class copy updates them.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem

data class ShiftsListState(
    val items: List<OffersCardShiftItem>,
    val offset: Int,
    val completed: Boolean
) : ShiftsState()
