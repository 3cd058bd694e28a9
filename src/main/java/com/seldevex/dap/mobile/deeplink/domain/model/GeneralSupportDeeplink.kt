/*
 * A single shared general deeplink object that carries no parameters and needs no construction.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

object GeneralSupportDeeplink : Deeplink(), GeneralDeeplink
