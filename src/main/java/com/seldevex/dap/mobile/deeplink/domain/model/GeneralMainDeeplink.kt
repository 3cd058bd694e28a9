/*
 * A general deeplink with no data; as an object, every use shares one instance.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

object GeneralMainDeeplink : Deeplink(), GeneralDeeplink
