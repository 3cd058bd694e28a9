package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть каталог с примененными параметрами фильтрации
 *
 * @property filters Параметры фильтрации
 */
data class SupplyFilteredCatalog(val filters: Filters) : Deeplink(), SupplyDeeplink
