package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть список постоянных вакансий
 */
object SupplyPermanentVacancyListDeeplink : Deeplink(), SupplyDeeplink
