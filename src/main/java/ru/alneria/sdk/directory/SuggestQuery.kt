/*
 * Holds a native suggest query pointer; finalize() calls the inherited close().
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

public class SuggestQuery(
  nativePtr: Long
) : NativeObject(nativePtr) {
  public fun finalize() {
    close()
  }

  internal companion object
}
