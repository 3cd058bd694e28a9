package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * Изображение, используемое в качестве иконки на картах и в UI. Может быть создано
 * из байтового массива или из растра на вашей стороне.
 */
class Image internal constructor(nativePtr: Long) : NativeObject(nativePtr) {

    /**
     * Calls close when the object is collected, releasing the native handle.
     */
    override fun finalize() {
        close()
    }

    companion object
}
