package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть страницу CUP-акции
 *
 * @property id ID объекта для связи с CUP API
 */
data class SupplyActionDeeplink(val id: String) : Deeplink(), SupplyDeeplink
