/*
 * Holds a native search query pointer; finalize() calls the inherited close().
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

public class SearchQuery(
  nativePtr: Long
) : NativeObject(nativePtr) {
  public fun finalize() {
    close()
  }

  internal companion object
}
