/*
 * Both properties are private, yet data-class equals, hashCode and toString still use them.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

data class OfferCardStationItem(private val name: String, private val color: String)
