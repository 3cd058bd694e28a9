package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoRect

/**
 * Базовый класс для всех обычных объектов, которые можно разместить на слое.
 */
open class SimpleMapObject
/**
 * Internal: instances come only from an existing native pointer.
 */
internal constructor(
    nativePtr: Long
) : MapObject(nativePtr) {
    /**
     * Границы по умолчанию для непривязанного объекта:
     *   - Marker: это минимальная границы, включающая точку позиционирования,
     как если бы иконка имела нулевой размер
     *   - MultiPolyline: это минимальная границы, которая содержит все сегменты
     *   - MultiPolygon: это минимальная границы, которые содержит все контуры
     */
    val bounds: GeoRect
        get() = _bounds()

    /**
     * Z-индекс объекта.
     *
     * Контролирует z-порядок объектов на одном слое.
     */
    var zIndex: ZIndex
        get() = _zIndex()
        set(value) = _setZIndex(value)


    /**
     * Флаг видимости объекта.
     */
    var isVisible: Boolean
        get() = _isVisible()
        set(value) = _setVisible(value)


    // Unclosed objects still reach close() at finalization.
    override fun finalize() = close()

    // Each property reads or writes through native code, with no value kept in Kotlin, so two
    // reads of bounds are two native calls.
    private external fun _bounds(): GeoRect

    private external fun _isVisible(): Boolean

    private external fun _setVisible(visible: Boolean)

    private external fun _setZIndex(zIndex: ZIndex)

    private external fun _zIndex(): ZIndex

    companion object
}
