/*
 * Wraps a native pointer as a NativeObject and closes it when finalized.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

public class MyLocationController(nativePtr: Long) : NativeObject(nativePtr) {
    public fun finalize() {
        close()
    }

    public companion object
}
