/*
 * Live handle to a native cluster marker. Each mutable property passes its get and set straight to
 * native code, so a read shows the current native state and not a Kotlin-side copy. Position, the
 * grouped SimpleMapObject list and their count are read-only. The icon can only be written,
 * through setIcon.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.geometry.GeoPointWithElevation

class SimpleClusterObject internal constructor(nativePtr: Long) : MapObject(nativePtr) {

  /**
   * Releases the native cluster when the wrapper is garbage collected.
   */
  override fun finalize() {
    close()
  }

  var zIndex: ZIndex
    get() = _zIndex()
    set(zIndex) = _setZIndex(zIndex)

  val position: GeoPointWithElevation
    get() = _position()

  var text: String
    get() = _text()
    set(text) = _setText(text)

  var textStyle: TextStyle
    get() = _textStyle()
    set(style) = _setTextStyle(style)

  var anchor: Anchor
    get() = _anchor()
    set(anchor) = _setAnchor(anchor)

  /**
   * Null is accepted both ways, so the icon direction can be cleared.
   */
  var iconMapDirection: MapDirection?
    get() = _iconMapDirection()
    set(direction) = _setIconMapDirection(direction)

  var iconOpacity: Opacity
    get() = _iconOpacity()
    set(opacity) = _setIconOpacity(opacity)

  var iconWidth: LogicalPixel
    get() = _iconWidth()
    set(width) = _setIconWidth(width)

  var animatedAppearance: Boolean
    get() = _animatedAppearance()
    set(animatedAppearance) = _setAnimatedAppearance(animatedAppearance)

  /**
   * objectCount is its own native call, not the size of this list.
   */
  val objects: List<SimpleMapObject>
    get() = _objects()

  val objectCount: Int
    get() = _objectCount()

  private external fun _position(): GeoPointWithElevation

  /**
   * There is no matching getter, so the current icon cannot be read back from this wrapper.
   */
  external fun setIcon(icon: Image)

  private external fun _setText(text: String)

  private external fun _text(): String

  private external fun _setTextStyle(style: TextStyle)

  private external fun _textStyle(): TextStyle

  private external fun _setIconOpacity(opacity: Opacity)

  private external fun _iconOpacity(): Opacity

  private external fun _setAnchor(anchor: Anchor)

  private external fun _anchor(): Anchor

  private external fun _setZIndex(zIndex: ZIndex)

  private external fun _zIndex(): ZIndex

  private external fun _iconMapDirection(): MapDirection?

  private external fun _setIconMapDirection(direction: MapDirection?)

  private external fun _setIconWidth(width: LogicalPixel)

  private external fun _iconWidth(): LogicalPixel

  private external fun _setAnimatedAppearance(animatedAppearance: Boolean)

  private external fun _animatedAppearance(): Boolean

  private external fun _objects(): List<SimpleMapObject>

  private external fun _objectCount(): Int

  companion object
}
