/*
 * Wraps a native state made of a camera position and a traffic flag. It is created in one of three
 * ways: from values with of, from a live Map with fromMap, or from a byte array with fromBytes.
 * toBytes returns a byte array form of the state. Both properties call native code on every read
 * and every write.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

public class PackedMapState(nativePtr: Long) : NativeObject(nativePtr) {

    public var cameraPosition: CameraPosition
        get() = _cameraPosition()
        set(value) = _setCameraPosition(value)

    public var showTraffic: Boolean
        get() = _showTraffic()
        set(value) = _setShowTraffic(value)

    private external fun _cameraPosition(): CameraPosition
    private external fun _setCameraPosition(position: CameraPosition)
    private external fun _showTraffic(): Boolean
    private external fun _setShowTraffic(showTraffic: Boolean)

    public external fun toBytes(): ByteArray

    public companion object {
        @JvmStatic
        public external fun of(position: CameraPosition, showTraffic: Boolean): PackedMapState

        @JvmStatic
        public external fun fromMap(map: Map): PackedMapState

        @JvmStatic
        public external fun fromBytes(data: ByteArray): PackedMapState
    }

    public fun finalize() {
        close()
    }
}
