package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть страницу с информацией об агентстве
 */
object SupplyAboutVentraDeeplink : Deeplink(), SupplyDeeplink
