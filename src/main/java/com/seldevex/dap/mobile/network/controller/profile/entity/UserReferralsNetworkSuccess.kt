/*
 * Referrals success case, wrapping a NetworkReferrals value as its item.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.profile.NetworkReferrals

data class UserReferralsNetworkSuccess(val item: NetworkReferrals) : UserReferralsNetworkEntity()
