package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть экран фильтрации (окно, отличное от всплывающего BottomSheet)
 */
object SupplyFiltersDeeplink : Deeplink(), SupplyDeeplink
