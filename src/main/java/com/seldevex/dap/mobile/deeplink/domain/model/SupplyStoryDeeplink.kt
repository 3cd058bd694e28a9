package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть отдельную историю в сторис
 */
data class SupplyStoryDeeplink(val storyId: Int) : Deeplink(), SupplyDeeplink
