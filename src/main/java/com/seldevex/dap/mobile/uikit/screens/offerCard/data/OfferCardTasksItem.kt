/*
 * Holds one task row's offer id, date, time, prices and icon state, defaulting to empty strings, 0
 * and IconState.Undefined.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

import com.seldevex.dap.mobile.uikit.texts.state.IconState

data class OfferCardTasksItem(
    val offerId: Int = 0,
    val date: String = "",
    val time: String = "",
    private val priceByHour: String = "",
    private val priceByHourHint: String = "",
    val priceByDay: String = "",
    private val priceByDayHint: String = "",
    private val button: String = "",
    private val state: IconState = IconState.Undefined
)
