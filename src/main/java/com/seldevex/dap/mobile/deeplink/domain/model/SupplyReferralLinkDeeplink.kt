package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть реферальную ссылку
 */
object SupplyReferralLinkDeeplink : Deeplink(false), SupplyDeeplink
