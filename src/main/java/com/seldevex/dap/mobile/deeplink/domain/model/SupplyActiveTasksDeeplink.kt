package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть список активных заданий
 */
object SupplyActiveTasksDeeplink : Deeplink(), SupplyDeeplink
