/*
 * Immutable options for a simple cluster marker, where only icon has no default and it may be
 * null. The defaults are anchor (0.5, 0.5), opacity 1.0, icon width 0, z-index 0, no text, style,
 * direction or user data, and animated appearance switched on.
 */
package ru.alneria.sdk.map

data class SimpleClusterOptions public constructor(val icon: Image?,
                                                   val iconMapDirection: MapDirection? = null,
                                                   val anchor: Anchor = Anchor(0.5f, 0.5f),
                                                   val text: String? = null,
                                                   val textStyle: TextStyle? = null,
                                                   val iconOpacity: Opacity = Opacity(1.0f),
                                                   val iconWidth: LogicalPixel = LogicalPixel(0.0f),
                                                   val userData: Any? = null,
                                                   val zIndex: ZIndex = ZIndex(0),
                                                   val animatedAppearance: Boolean = true
  ) {

  companion object
}
