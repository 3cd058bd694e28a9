/*
 * Gets a tilt for a style zoom from native code; finalization closes the native handle.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

internal class ZoomToTiltRelationImpl(nativePtr: Long) : NativeObject(nativePtr), ZoomToTiltRelation {
  override external fun zoomToTilt(zoom: StyleZoom): Tilt

  @Suppress("ProtectedInFinal", "Unused")
  protected fun finalize() {
    close()
  }

  companion object
}
