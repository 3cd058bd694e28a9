/*
 * Hands a PlatformDateFormatter to native code for an SDK Context through one static JNI entry
 * point.
 */
package ru.alneria.sdk.platform

import androidx.annotation.Keep

import ru.alneria.sdk.Context

@Keep
object PlatformGlobal {
    @JvmStatic
    @JvmName("\$registerPlatformDateFormatter")
    external fun registerPlatformDateFormatter(
        context: Context,
        platformDateFormatter: PlatformDateFormatter
    )
}
