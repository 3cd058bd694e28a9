/*
 * Read-only handle for a search result marker on the map. It exposes the directory object id, the
 * position with elevation and the directory object itself, and each is fetched from native code on
 * every read.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Future
import ru.alneria.sdk.directory.DirectoryObject
import ru.alneria.sdk.directory.DirectoryObjectId
import ru.alneria.sdk.geometry.GeoPointWithElevation

class SearchResultMarkerObject internal constructor(nativePtr: Long) : MapObject(nativePtr) {

  override fun finalize() {
    close()
  }

  val id: DirectoryObjectId
    get() = _id()

  val markerPosition: GeoPointWithElevation
    get() = _markerPosition()

  /**
   * Gives back a Future rather than the object, so callers must wait on it or chain from it.
   */
  val directoryObject: Future<DirectoryObject>
    get() = _directoryObject()

  private external fun _id(): DirectoryObjectId

  private external fun _markerPosition(): GeoPointWithElevation

  private external fun _directoryObject(): Future<DirectoryObject>

  companion object
}
