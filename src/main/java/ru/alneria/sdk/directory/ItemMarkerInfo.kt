/*
 * Wraps a native marker record with an optional position with elevation and an optional directory
 * object id, both read through JNI on each access.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

class ItemMarkerInfo internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
  fun finalize() {
    close()
  }
  
  @Throws()
  val geoPoint: ru.alneria.sdk.geometry.GeoPointWithElevation? get() = _geoPoint()
  
  @Throws()
  val objectId: ru.alneria.sdk.directory.DirectoryObjectId? get() = _objectId()
  
  @Throws()
  private external fun _geoPoint(): ru.alneria.sdk.geometry.GeoPointWithElevation?
  
  @Throws()
  private external fun _objectId(): ru.alneria.sdk.directory.DirectoryObjectId?
  
  companion object {
  }
}
