package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть паспортные данные
 */
object SupplyPassportCardDeeplink : Deeplink(), SupplyDeeplink
