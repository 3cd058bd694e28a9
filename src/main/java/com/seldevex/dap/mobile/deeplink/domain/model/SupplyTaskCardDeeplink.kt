package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть окно с описанием задания
 *
 * @property mode Просмотр или попытка решить задание (EDIT)
 * @property id ID объекта для связи с API
 */
data class SupplyTaskCardDeeplink(val mode: Mode = Mode.VIEW, val id: Int) : Deeplink(), SupplyDeeplink
