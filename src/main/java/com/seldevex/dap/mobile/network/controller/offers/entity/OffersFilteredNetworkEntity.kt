/*
 * Sealed root for filtered-offers request results, so a `when` over it can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

sealed class OffersFilteredNetworkEntity
