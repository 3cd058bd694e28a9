/*
 * Singleton failure case of EltebexTokenNetworkEntity, carrying no error detail.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

public data object EltebexTokenNetworkError : EltebexTokenNetworkEntity()
