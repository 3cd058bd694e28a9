/*
 * Native-backed generator, built from a Context, that returns a Future of ImageData for each
 * StaticMapOptionsInternal.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject

internal class StaticMapManagerInternal(
    nativePtr: Long
) : NativeObject(nativePtr) {

    /**
     * Passes zero as the handle, then the native _constructor initializes the object from context.
     */
    public constructor(
        context: Context
    ) : this(0L) {
        this._constructor(context)
    }

    external fun generate(
        options: StaticMapOptionsInternal
    ) : Future<ImageData>

    protected fun finalize() = close()

    private external fun _constructor(
      context: Context
    )

    companion object
}
