/*
 * Parameterless singleton deeplink that is also typed as SupplyDeeplink.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

object SupplyWalletDeeplink : Deeplink(), SupplyDeeplink
