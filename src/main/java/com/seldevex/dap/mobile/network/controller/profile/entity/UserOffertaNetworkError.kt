/*
 * Offerta failure case as a single shared data object carrying no details.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

data object UserOffertaNetworkError : UserOffertaNetworkEntity()
