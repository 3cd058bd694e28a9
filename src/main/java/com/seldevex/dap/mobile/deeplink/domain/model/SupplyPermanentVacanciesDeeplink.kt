package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть бесконечную ленту постоянных вакансий
 */
object SupplyPermanentVacanciesDeeplink : Deeplink(), SupplyDeeplink
