package com.seldevex.dap.mobile.network.controller.profile.entity

/**
 * Возвращаемый тип, в случае если клиент не найден.
 */
data object UserClientNetworkNotFound : UserClientNetworkEntity()
