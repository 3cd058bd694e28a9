/*
 * Money-transfer payload with no name annotations, so its property names serve as keys.
 */
package com.seldevex.dap.mobile.network.entity.payment

/**
 * No parameter has a default, so every value must be supplied.
 */
data class NetworkTransferMoney(
    val amount: Int,
    val fromType: String,
    val fromEntityId: Int,
    val uuid: String,
    val status: String,
    val type: String,
    val executorCardId: String
)
