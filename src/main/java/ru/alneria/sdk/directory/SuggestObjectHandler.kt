/*
 * Wraps a native pointer whose item is read natively; finalize() calls close().
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

public class SuggestObjectHandler(
  nativePtr: Long
) : NativeObject(nativePtr) {
  public fun finalize() {
    close()
  }

  /**
   * Delegates to the private native _item() call on each access.
   */
  public fun getItem(): DirectoryObject {
    return _item()
  }

  private external fun _item(): DirectoryObject

  internal companion object
}
