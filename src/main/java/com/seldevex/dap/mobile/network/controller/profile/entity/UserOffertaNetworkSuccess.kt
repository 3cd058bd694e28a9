/*
 * Offerta success case as a single shared data object with no payload.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

data object UserOffertaNetworkSuccess : UserOffertaNetworkEntity()
