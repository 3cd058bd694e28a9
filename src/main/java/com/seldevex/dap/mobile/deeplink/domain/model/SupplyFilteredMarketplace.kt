package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть каталог с примененными параметрами фильтрации внутри маркетплейса
 *
 * @property filters Параметры фильтрации
 */
data class SupplyFilteredMarketplace(val filters: Filters) : Deeplink(), SupplyDeeplink
