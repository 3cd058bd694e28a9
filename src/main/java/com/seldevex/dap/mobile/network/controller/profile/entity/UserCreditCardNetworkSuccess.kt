/*
 * Successful credit card add or fetch result, wrapping the returned NetworkUserCreditData item.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.payment.NetworkUserCreditData

data class UserCreditCardNetworkSuccess(
    val item: NetworkUserCreditData,
) : UserCreditCardNetworkEntity()
