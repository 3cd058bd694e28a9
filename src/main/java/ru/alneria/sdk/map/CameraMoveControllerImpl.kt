/*
 * Exposes a native camera move controller through JNI-backed queries for position and animation
 * time.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration
import ru.alneria.sdk.NativeObject

internal class CameraMoveControllerImpl(nativePtr: Long) : NativeObject(nativePtr), CameraMoveController {
    override external fun position(time: Duration): CameraPosition
    override external fun animationTime(): Duration

    /**
     * Finalization calls close() to release the native object.
     */
    override fun finalize() = close()

    companion object
}
