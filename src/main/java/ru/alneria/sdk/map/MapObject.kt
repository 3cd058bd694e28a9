/*
 * Base Kotlin handle for a native map object: it keeps user data on the native side and closes the
 * object when finalized.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * Объект на карте.
 */
public open class MapObject internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    open fun finalize() = close()

    private external fun _userData(): Any?

    private external fun _setUserData(userData: Any?)

    /**
     * Произвольные пользовательские данные, привязанные к объекту.
     */
    public var userData: Any?
        get() = _userData()
        set(value) {
            _setUserData(value)
        }

    companion object
}
