package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть список с ответами на часто задаваемые вопросы
 */
object SupplyFaqListDeeplink : Deeplink(), SupplyDeeplink
