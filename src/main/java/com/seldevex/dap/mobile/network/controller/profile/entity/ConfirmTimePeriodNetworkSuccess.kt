/*
 * Success case of ConfirmTimePeriodNetworkEntity; its item holds the returned
 * NetworkConfirmTimePeriod.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.NetworkConfirmTimePeriod

public data class ConfirmTimePeriodNetworkSuccess(
    public val item: NetworkConfirmTimePeriod,
) : ConfirmTimePeriodNetworkEntity()
