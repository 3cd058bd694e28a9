/*
 * Gson wrapper that reads the hyphenated "payment-transactions" JSON array into typed payment
 * items.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

data class NetworkQuantizedPayments(@SerializedName("payment-transactions") val paymentTransactions: List<NetworkQuantizedPaymentItem>)
