package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть список заданий
 */
object SupplyTaskListDeeplink : Deeplink(), SupplyDeeplink
