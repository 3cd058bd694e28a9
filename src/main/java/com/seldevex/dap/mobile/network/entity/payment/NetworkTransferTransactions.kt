/*
 * Lists transaction ids to transfer; every field has a default, so no-argument construction works.
 */
package com.seldevex.dap.mobile.network.entity.payment

data class NetworkTransferTransactions (
    val uuid: String = "",
    val executorCardId: String = "",
    val ids: List<Int> = emptyList(),
    val fromEntityId: Int = 0
)
