/*
 * Shift entry whose timeStart defaults to the clock reading at construction; selected is its only
 * mutable field.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

import java.time.ZonedDateTime

data class OffersCardShiftItem(
    val id: Int = 0,
    val date: String = "",
    val time: String = "",
    val timeStart: ZonedDateTime = ZonedDateTime.now(),
    val sum: String = "",
    val sumValue: Double = 0.0,
    var selected: Boolean = false,
    val canSelected: Boolean = false,
    val typeState: OfferTypeState = OfferTypeState.Default,
)
