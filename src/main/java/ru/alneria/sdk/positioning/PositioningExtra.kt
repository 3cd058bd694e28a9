/*
 * Public entry points that hand a platform location or magnetic source, or null, to native
 * registration in PositioningGlobal.
 */
package ru.alneria.sdk.positioning

import ru.alneria.sdk.Context

public fun registerPlatformLocationSource(context: Context, source: LocationSource?) {
    PositioningGlobal.registerPlatformLocationSource(context, source)
}

public fun registerPlatformMagneticSource(context: Context, source: MagneticHeadingSource?) {
    PositioningGlobal.registerPlatformMagneticSource(context, source)
}
