/*
 * Payload-free success result; as a data object it is one shared instance.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

data object OfferSimpleNetworkSuccess : OfferSimpleNetworkEntity()
