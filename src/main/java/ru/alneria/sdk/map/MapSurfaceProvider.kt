/*
 * Native handle through which a Map gets its drawing target: get fetches the provider for a map,
 * setSurface or setOffscreenSurface supplies a target with its size, resizeSurface changes that
 * size, and two destroy methods end it, one of them returning a Future.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.ScreenSize

public class MapSurfaceProvider internal constructor(
    nativePtr: Long
) : NativeObject(nativePtr) {
    public companion object {
        @JvmStatic
        public external fun get(
            map: Map
        ): MapSurfaceProvider
    }

    public external fun setActive(
        active: Boolean
    )

    public external fun setSurface(
        envAndSurface: Any,
        size: ScreenSize
    )

    public external fun setOffscreenSurface(
        size: ScreenSize
    )

    public external fun resizeSurface(
        size: ScreenSize
    )

    public external fun destroySurface(

    )

    public external fun destroySurfaceAsync(

    ): Future<Unit>

    override fun finalize(): Unit = close()
}
