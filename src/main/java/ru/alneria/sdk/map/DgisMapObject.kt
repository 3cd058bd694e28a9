package ru.alneria.sdk.map

import ru.alneria.sdk.directory.DirectoryObjectId

/**
 * An object that corresponds to an object from the map layer.
 * @constructor
 */
class DgisMapObject internal constructor(
    nativePtr: NativePtr
) : MapObject(nativePtr) {
    /**
     * Releases the native object when the wrapper is collected.
     */
    override fun finalize() {
        close()
    }

    /**
     * Identifier of the corresponding map object.
     * @return Identifier of Object
     */
    val id: DirectoryObjectId
        get() = _id()

    /**
     * Each read of id calls into native code.
     */
    external private fun _id(): DirectoryObjectId
    companion object;
}
