package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * Контейнер объектов на карте.
 * @see MapObject
 */
public class MapObjectManager internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Создать контейнер объектов на карте.
     * @param map Карта.
     * @param layerId Идентификатор слоя.
     */
    public constructor(map: Map, layerId: String? = null) : this(0L) {
        // The zero pointer from the primary constructor is replaced natively; a null layerId is
        // passed through unchanged.
        _constructor(map, layerId)
    }

    private external fun _constructor(map: Map, layerId: String?)

    /**
     * Closes the native container when the JVM collects this wrapper.
     */
    fun finalize(): Unit = close()

    private external fun _isVisible(): Boolean

    private external fun _setVisible(visible: Boolean)

    /**
     * Является ли набор объектов видимым.
     */
    public var isVisible: Boolean
        get() = _isVisible()
        set(value) {
            // Visibility lives only on the native side, and no Kotlin copy is cached.
            _setVisible(value)
        }

    /**
     * JvmStatic exposes withClustering to Java as a static method. Without JvmOverloads, Java
     * callers must pass every argument, including layerId. The manager it returns is built by
     * native code rather than by the public constructor.
     */
    public companion object {
        /**
         * Создать контейнер объектов с кластеризацией.
         * @param map Карта.
         * @param logicalPixel Размер в логических пикселях.
         * @param maxZoom Максимальный уровень масштаба.
         * @param clusterRenderer Рендерер кластеров.
         * @param layerId Идентификатор слоя.
         * @return Контейнер объектов на карте с кластеризацией.
         * @see SimpleClusterRenderer
         */
        @JvmStatic
        public external fun withClustering(
            map: Map,
            logicalPixel: LogicalPixel,
            maxZoom: Zoom,
            clusterRenderer: SimpleClusterRenderer,
            layerId: String? = null
        ): MapObjectManager
    }

    /**
     * Добавить объект на карту.
     */
    public external fun addObject(item: SimpleMapObject)

    /**
     * Добавить объекты на карту.
     * @param objects Объекты для добавления.
     */
    public external fun addObjects(objects: List<SimpleMapObject>)

    /**
     * Узнать объекты кластеров на основе позиции камеры.
     * @param position Позиция камеры.
     * @return Объекты кластеров.
     */
    public external fun clusteringObjects(position: CameraPosition): List<MapObject>

    /**
     * Убрать все объекты с карты.
     */
    public external fun removeAll()

    /**
     * Убрать и добавить объекты на карту.
     * @param objectsToRemove Объекты для удаления.
     * @param objectsToAdd Объекты для добавления.
     */
    public external fun removeAndAddObjects(
        objectsToRemove: List<SimpleMapObject>,
        objectsToAdd: List<SimpleMapObject>
    )

    /**
     * Удалить объект с карты.
     */
    public external fun removeObject(item: SimpleMapObject)

    /**
     * Удалить объекты с карты.
     * @param objects Объекты для удаления.
     */
    public external fun removeObjects(objects: List<SimpleMapObject>)
}
