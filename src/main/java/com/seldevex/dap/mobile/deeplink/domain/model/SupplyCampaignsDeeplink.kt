package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть список активных кампаний (сделок)
 */
object SupplyCampaignsDeeplink : Deeplink(), SupplyDeeplink
