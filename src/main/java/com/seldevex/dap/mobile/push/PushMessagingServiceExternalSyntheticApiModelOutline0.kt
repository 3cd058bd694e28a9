/*
 * Holds one JVM-static method, m, whose body is empty, so calling it has no effect.
 */
package com.seldevex.dap.mobile.push

object PushMessagingServiceExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m() {}
}
