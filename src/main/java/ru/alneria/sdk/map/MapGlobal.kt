@file:JvmName("MapGlobal")

package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.Latitude
import ru.alneria.sdk.geometry.Geometry

/**
 * Создание управляемого изображения с помощью загрузчика.
 * @property context Контекст приложения
 * @property loader Загрузчик изображения
 * @see Image
 */
@JvmName("\$createImage")
public external fun createImage(context: Context, loader: ImageLoader): Image

/**
 * Рассчитать финальное положение камеры.
 * @property camera - Камера
 * @property geometry - Геометрия для вычисления по ней положения камеры
 * @property tilt - Угол наклона
 * @property bearing - Угол поворота камеры
 * @property padding - Отступы
 * @property positionPoint - Точка положения камеры
 * @property size - Размер карты
 * @return Положение камеры
 */
public external fun calcPosition(
    camera: Camera,
    geometry: Geometry,
    tilt: Tilt? = null,
    bearing: Bearing? = null,
    padding: Padding? = null,
    positionPoint: CameraPositionPoint? = null,
    size: ScreenSize? = null
): CameraPosition

/**
 * Создать источник данных с растровыми тайлами.
 * @see Source
 * @property sublayerName - Имя создаваемого источника
 * @property urlTemplate - Шаблон пути к тайлу
 * @return Источник данных
 */
public external fun createRasterTileDataSource(context: Context, sublayerName: String, urlTemplate: String): Source

/**
 * Создать контроллер слоя "моя геопозиция".
 * @see MyLocationController
 */
public external fun createRawMyLocationController(): MyLocationController

/**
 * Создать сглаживающий контроллер слоя "моя геопозиция".
 * @see MyLocationController
 */
public external fun createSmoothMyLocationController(): MyLocationController

/**
 * Создать отношение зума к углу наклона камеры.
 * @property points - Соответствие уровней зума углам наклона
 * @see ZoomToTiltRelation
 */
public external fun createZoomToTiltRelation(points: kotlin.collections.Map<StyleZoom, Tilt>): ZoomToTiltRelation

/**
 * Десериализация положения камеры из строки.
 * @see CameraPosition
 * @property positionString - Строка с описанием положения камеры
 * @return Положение камеры
 */
public external fun deserialize(positionString: String): CameraPosition

/**
 * Парсинг GeoJSON представления геометрии.
 * @see GeometryMapObject
 * @property geoJsonData - GeoJSON представление геометрии.
 * @return Список геометрических объектов.
 */
public external fun parseGeoJson(geoJsonData: String): List<GeometryMapObject>

/**
 * Парсинг файла с GeoJSON представлением геометрии.
 * @property fsPath - Путь к файлу с GeoJSON представлением геометрии.
 * @return Список геометрических объектов.
 */
public external fun parseGeoJsonFile(fsPath: String): List<GeometryMapObject>

/**
 * Конвертация зума из Z в StyleZ.
 * @property projectionZ - Projection zoom
 * @property latitude - Широта
 * @return Style zoom
 */
public external fun projectionZToStyleZ(projectionZ: Zoom, latitude: Latitude): StyleZoom

/**
 * Сериализация положения камеры в строку.
 * @see CameraPosition
 * @property position - Положение камеры.
 * @return Строка с описанием положения камеры.
 */
public external fun serialize(position: CameraPosition): String

/**
 * Конвертация зума из StyleZ в Z.
 * @property styleZ - Style zoom
 * @property latitude - Широта
 * @return Projection zoom
 */
public external fun styleZToProjectionZ(styleZ: StyleZoom, latitude: Latitude): Zoom

/**
 * Рассчитать отдаление камеры, чтобы вся переданная геометрия попала в область камеры.
 * @property camera - Камера
 * @property geometry - Геометрия для вычисления по ней положения камеры
 * @property oldPosition - Старое положение камеры
 * @property padding - Отступы
 * @property positionPoint - Точка положения камеры
 * @property size - Размер карты
 * @return Положение камеры
 */
public external fun zoomOutToFit(
    camera: Camera,
    geometry: Geometry,
    oldPosition: CameraPosition? = null,
    padding: Padding? = null,
    positionPoint: CameraPositionPoint? = null,
    size: ScreenSize? = null
): CameraPosition
