/*
 * Success case of EltebexTokenNetworkEntity; equality and hashCode come from item alone.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.profile.NetworkEltebexToken

public data class EltebexTokenNetworkSuccess(
    public val item: NetworkEltebexToken,
) : EltebexTokenNetworkEntity()
