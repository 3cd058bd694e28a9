/*
 * Wraps a native object as an ImageLoader: load is implemented natively and returns ImageData, and
 * finalize calls close on the object.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

internal class ImageLoaderImpl internal constructor(nativePtr: Long) : NativeObject(nativePtr), ImageLoader {

    override fun finalize() {
        close()
    }

    /**
     * Загрузить изображение.
     *
     * @return Загруженное изображение.
     */
    override external fun load(): ImageData

    companion object
}
