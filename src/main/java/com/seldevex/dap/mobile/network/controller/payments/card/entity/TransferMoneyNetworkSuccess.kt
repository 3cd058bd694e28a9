/*
 * Singleton success outcome of a money transfer; it carries no data.
 */
package com.seldevex.dap.mobile.network.controller.payments.card.entity

data object TransferMoneyNetworkSuccess: TransferMoneyNetworkEntity()
