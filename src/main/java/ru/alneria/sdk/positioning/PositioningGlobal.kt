/*
 * Declares the native registration calls as static methods; sources are typed Any?, so either
 * source kind is passed to native code untyped.
 */
package ru.alneria.sdk.positioning

import ru.alneria.sdk.Context

internal object PositioningGlobal {
    // Native symbols are bound under the "$"-prefixed names
    @JvmStatic
    @JvmName("\$registerPlatformLocationSource")
    external fun registerPlatformLocationSource(context: Context, source: Any?)

    @JvmStatic
    @JvmName("\$registerPlatformMagneticSource")
    external fun registerPlatformMagneticSource(context: Context, source: Any?)
}
