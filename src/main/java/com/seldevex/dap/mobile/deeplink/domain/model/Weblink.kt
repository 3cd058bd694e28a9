/*
 * Deeplink holding a raw link string; unlike the supply variants, it does not implement
 * SupplyDeeplink.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

data class Weblink(val link: String) : Deeplink()
