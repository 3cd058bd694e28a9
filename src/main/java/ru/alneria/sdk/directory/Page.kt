/*
 * Wraps one native page of directory results: items lists its DirectoryObject entries, and
 * fetchNextPage or fetchPrevPage return a Future resolving to the neighbouring page, which may be
 * null.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject

class Page internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
  fun finalize() {
    close()
  }
  
  @Throws()
  val items: kotlin.collections.List<ru.alneria.sdk.directory.DirectoryObject> get() = _items()
  
  @Throws()
  private external fun _items(): kotlin.collections.List<ru.alneria.sdk.directory.DirectoryObject>
  
  @Throws()
  external fun fetchNextPage(): Future<ru.alneria.sdk.directory.Page?>
  
  @Throws()
  external fun fetchPrevPage(): Future<ru.alneria.sdk.directory.Page?>
  
  companion object {
  }
}
