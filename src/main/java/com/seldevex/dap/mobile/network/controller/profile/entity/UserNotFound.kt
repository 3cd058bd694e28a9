package com.seldevex.dap.mobile.network.controller.profile.entity

/**
 * Belongs to UserDataNetworkEntity. The galvenorId argument may be left out when constructing it.
 */
data class UserNotFound(val galvenorId: String = "") : UserDataNetworkEntity()
