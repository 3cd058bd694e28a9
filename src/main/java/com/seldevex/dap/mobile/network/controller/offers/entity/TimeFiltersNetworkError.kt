/*
 * Stateless failure outcome of the time filters result; it carries no message.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

data object TimeFiltersNetworkError : TimeFiltersNetworkEntity()
