/*
 * Singleton failure result for the main-data request, carrying no error details at all.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

data object MainNetworkError : MainNetworkEntity()
