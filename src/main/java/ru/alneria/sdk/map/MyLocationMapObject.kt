/*
 * A MapObject over a native pointer, closed when finalized.
 */
package ru.alneria.sdk.map

public class MyLocationMapObject(nativePtr: Long) : MapObject(nativePtr) {
    public override fun finalize() {
        close()
    }

    public companion object
}
