/*
 * Payments status success case, wrapping a NetworkUserPaymentsStatus as its item.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.profile.NetworkUserPaymentsStatus

data class UserPaymentsStatusNetworkSuccess(val item: NetworkUserPaymentsStatus) : UserPaymentsStatusNetworkEntity()
