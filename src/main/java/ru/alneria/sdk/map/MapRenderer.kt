/*
 * Wraps a native map renderer: create builds one for a Map, the two wait methods and takeSnapshot
 * return Futures resolved on the native side, and the fps properties read the current and capped
 * frame rates through private native getters. setMaxFps always sets both caps together.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

/**
 * Рендер карты, нельзя напрямую создать, получить можно только через [Map].
 */
public class MapRenderer internal constructor(
    nativePtr: Long
) : NativeObject(nativePtr) {
    public companion object {
        @JvmStatic
        public external fun create(
            map: Map
        ): MapRenderer
    }

    public external fun waitForRendering(

    ): Future<Boolean>

    public external fun waitForLoading(

    ): Future<Boolean>

    public external fun takeSnapshot(
        copyrightAlign: Alignment?
    ): Future<ImageData>

    /**
     * Computed by a native call on every access; nothing is cached on the Kotlin side.
     */
    public val fpsChannel: StatefulChannel<Fps> get() = _fpsChannel()

    public val fps: Fps get() = _fps()

    public val maxFps: Fps get() = _maxFps()

    public val powerSavingMaxFps: Fps get() = _powerSavingMaxFps()

    public external fun setMaxFps(
        maxFps: Fps,
        powerSavingMaxFps: Fps
    )

    private external fun _fpsChannel(): StatefulChannel<Fps>

    private external fun _fps(
    ): Fps

    private external fun _maxFps(
    ): Fps

    private external fun _powerSavingMaxFps(
    ): Fps

    override fun finalize(): Unit = close()
}
