/*
 * Payments status failure case, holding only a message string.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

data class UserPaymentsStatusNetworkError(val message: String) : UserPaymentsStatusNetworkEntity()
