/*
 * Stateless success outcome of the time filters result, with no payload.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

data object TimeFiltersNetworkSuccess : TimeFiltersNetworkEntity()
