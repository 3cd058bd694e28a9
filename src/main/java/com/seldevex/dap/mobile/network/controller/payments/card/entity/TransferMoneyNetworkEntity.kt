/*
 * Sealed root for money-transfer results, so a when over it can cover every subtype.
 */
package com.seldevex.dap.mobile.network.controller.payments.card.entity

sealed class TransferMoneyNetworkEntity
