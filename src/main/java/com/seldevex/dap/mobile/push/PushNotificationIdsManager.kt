/*
 * Gives notification ids from an atomic counter that starts at 1 and request codes from the
 * current time in milliseconds, truncated to Int.
 */
package com.seldevex.dap.mobile.push

import java.util.concurrent.atomic.AtomicInteger

object PushNotificationIdsManager {
    private val counterValue = AtomicInteger(0)

    fun getPushRequestCode(): Int {
        return System.currentTimeMillis().toInt()
    }

    fun getCounter(): Int {
        return counterValue.incrementAndGet()
    }
}
