/*
 * Map source backed by a native object: the Context constructor passes a zero pointer, native code
 * then builds it, and finalization closes it.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Context

class TrafficSource(nativePtr: Long) : Source(nativePtr) {
  constructor(context: Context) : this(0L) {
    _constructor(context)
  }

  private external fun _constructor(context: Context)

  @Suppress("ProtectedInFinal", "Unused")
  protected fun finalize() {
    close()
  }

  companion object
}
