/*
 * Sealed root for an offer request whose success case carries no payload.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

sealed class OfferSimpleNetworkEntity
