package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть страницу с вводом фискальных данных
 */
object SupplyProfileFiscalDeeplink : Deeplink(), SupplyDeeplink
