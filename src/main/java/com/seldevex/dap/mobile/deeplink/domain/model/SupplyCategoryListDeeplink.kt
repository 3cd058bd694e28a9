package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть список подкатегорий для сотрудника в категории, открытой внутри маркетплейса
 */
object SupplyCategoryListDeeplink : Deeplink(), SupplyDeeplink
