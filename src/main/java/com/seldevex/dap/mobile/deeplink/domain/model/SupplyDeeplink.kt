package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Общий интерфейс для дип-линков Supply
 */
sealed interface SupplyDeeplink
