package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть избранные задания (сотруднику)
 */
object SupplyFavoritesDeeplink : Deeplink(), SupplyDeeplink
