package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть страницу загрузки фото с паспортом
 */
object SupplyPassportPhoto : Deeplink(), SupplyDeeplink
