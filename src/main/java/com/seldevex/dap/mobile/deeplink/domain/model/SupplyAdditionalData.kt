package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть секцию "Введите дополнительные данные"
 */
object SupplyAdditionalData : Deeplink(), SupplyDeeplink
