package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть ссылку
 */
data class SupplyTestLinkDeeplink(val link: String) : Deeplink(), SupplyDeeplink
