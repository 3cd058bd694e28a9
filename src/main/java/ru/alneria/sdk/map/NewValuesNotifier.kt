/*
 * Internal native wrapper: sendNotification goes straight to native code, and finalization closes
 * it.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

internal class NewValuesNotifier(nativePtr: Long) : NativeObject(nativePtr) {

    external fun sendNotification()

    companion object {

    }

    fun finalize() {
        close()
    }
}
