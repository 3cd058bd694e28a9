package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть страницу с редактированием данных профиля
 */
object SupplyProfileEditDeeplink : Deeplink(), SupplyDeeplink
