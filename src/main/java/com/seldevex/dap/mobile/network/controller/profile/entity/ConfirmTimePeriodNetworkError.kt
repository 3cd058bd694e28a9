/*
 * Payload-free singleton failure case of ConfirmTimePeriodNetworkEntity; compare with is or ==.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

public data object ConfirmTimePeriodNetworkError : ConfirmTimePeriodNetworkEntity()
