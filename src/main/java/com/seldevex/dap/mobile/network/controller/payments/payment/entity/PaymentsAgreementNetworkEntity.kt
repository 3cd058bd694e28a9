/*
 * Sealed root for agreement results, so a when over them can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

sealed class PaymentsAgreementNetworkEntity
