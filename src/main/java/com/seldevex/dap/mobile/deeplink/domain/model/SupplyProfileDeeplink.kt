package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть страницу с основной информацией о профиле
 */
object SupplyProfileDeeplink : Deeplink(), SupplyDeeplink
