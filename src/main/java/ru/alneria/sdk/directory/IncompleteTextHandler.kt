/*
 * Wraps a native handle whose only data is its query text, fetched from native code on every read.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

class IncompleteTextHandler internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
  fun finalize() {
    close()
  }
  
  @Throws()
  val queryText: String get() = _queryText()
  
  @Throws()
  private external fun _queryText(): String
  
  companion object {
  }
}
