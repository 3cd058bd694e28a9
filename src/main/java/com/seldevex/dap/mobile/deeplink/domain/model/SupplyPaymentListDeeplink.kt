package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть список выплат
 */
object SupplyPaymentListDeeplink : Deeplink(), SupplyDeeplink
