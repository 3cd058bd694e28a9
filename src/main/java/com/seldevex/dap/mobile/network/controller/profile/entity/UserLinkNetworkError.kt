package com.seldevex.dap.mobile.network.controller.profile.entity

/**
 * Failure case of a link result, holding only a message string.
 */
data class UserLinkNetworkError(val message: String) : UserLinkNetworkEntity()
