package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

/**
 * @property contours [GeoPoint], задающий внешний и внутренние контуры полигона. Первым задается внешний контур.
 * @property color цвет заливки полигона
 * @property strokeWidth ширина границы полигона
 * @property strokeColor цвет границы полигона
 * @property visible флаг, отображать ли полигон на карте
 */
public data class PolygonOptions(
    val contours: List<List<GeoPoint>>,
    val color: Color = Color(),
    val strokeWidth: LogicalPixel = LogicalPixel(0.0f),
    val strokeColor: Color = Color(),
    val visible: Boolean = true,
    val userData: Any? = null,
    val zIndex: ZIndex = ZIndex(0),
) {
    /**
     * Empty companion. It lets extension functions be declared on PolygonOptions.Companion.
     */
    public companion object {

    }
}
