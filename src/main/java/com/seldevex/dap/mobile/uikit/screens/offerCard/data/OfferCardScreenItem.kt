/*
 * Holds the offer card screen's display strings, each defaulting to an empty string so the type
 * can be built with no arguments.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

/**
 * Private constructor properties still take part in the generated equals, hashCode, copy and
 * toString, though other code cannot read them.
 */
data class OfferCardScreenItem(
    val title: String = "",
    val titleDate: String = "",
    val titleDescription: String = "",
    val buttonShare: String = "",
    val buttonRecommender: String = "",
    val textRecommender: String = "",
    val textTaken: String = "",
    private val buttonShifts: String = "",
    val jobPriceBadgeText: String = "",
    private val jobPriceButton: String = "",
    private val jobPriceTitle: String = "",
    private val jobPriceText: String = "",
    private val jobPriceButtonCalculator: String = "",
    private val jobPriceButtonClose: String = ""
)
