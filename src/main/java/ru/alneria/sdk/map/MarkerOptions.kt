package ru.alneria.sdk.map

import ru.alneria.sdk.geometry.GeoPointWithElevation

/**
 * MapObject to display markers on the MapModel styled by the given image onto the map.
 * @param position geographic position for the marker
 * @param icon icon image
 * @param iconMapDirection direction of the icon
 * @param anchor position of the anchor relative to the rectangle containing the image
 * @param text text below the icon
 * @param textStyle text style
 * @param iconOpacity icon opacity
 * @param visible this object visibility
 * @param draggable defines whether the Marker can be dragged by the user on the MapModel
 * @param iconWidth the width of the icon. By default icon size is 0 (treated as user icon width)
 * @param userData custom data
 * @param zIndex custom z index (influences markers ordering and clicking)
 * @param animatedAppearance defines if the Marker` appears on the map with the fade-in animation
 */
data class MarkerOptions (

    val position: GeoPointWithElevation,
    val icon: Image?,
    val iconMapDirection: MapDirection? = null,
    val anchor: Anchor = Anchor(0.5f, 0.5f),
    val text: String? = null,
    val textStyle: TextStyle? = null,
    val iconOpacity: Opacity = Opacity(1.0f),
    val visible: Boolean = true,
    val draggable: Boolean = false,
    val iconWidth: LogicalPixel = LogicalPixel(0f),
    val userData: Any? = null,
    val zIndex : ZIndex = ZIndex(0),
    val animatedAppearance: Boolean = true,
) {
    /**
     * Empty companion object lets extensions target MarkerOptions.Companion. With the defaults,
     * the anchor is the icon centre (0.5, 0.5), opacity is full (1.0), and iconWidth is 0, which
     * the docs say is treated as user icon width.
     */
    companion object

}
