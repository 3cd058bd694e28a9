package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть сумму бонусов или вывод бонусов
 */
object SupplyReferralBonusesDeeplink : Deeplink(), SupplyDeeplink
