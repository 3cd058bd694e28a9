@file:JvmName("CoordinatesGlobal")

package ru.alneria.sdk.coordinates

/**
 * Вычисляет сферическое расстояние между двумя точками на поверхности эллипсоида
 * с осью вращения, единицы измерения: метры.
 *
 * @param from - Точка от которой вычисляется расстояние
 * @param to - Точка к которой вычисляется расстояние
 *
 * @return Сферическое расстояние между двумя точками в метрах
 */
@JvmName("\$calculateDistance")
external fun calculateDistance(from: GeoPoint, to: GeoPoint): Double


/**
 * Вычисляет начальный угол между точками в градусах.
 *
 * @param from - Точка от которой вычисляется угол
 * @param to - Точка к которой вычисляется угол
 *
 * @return Угол между двумя точками в градусах
 */
@JvmName("\$calculateBearing")
external fun calculateBearing(from: GeoPoint, to: GeoPoint): Bearing

/**
 * Вычисляет координаты точки, до которой нужно дойти, движясь по заданному курсу на заданном расстоянии.
 *
 * @param point Исходная точка.
 * @param bearing Курс (в градусах).
 * @param distance Расстояние до вычисляемой точки.
 *
 * @return Точка, расположенная в заданном направлении от исходной точки на заданном расстоянии.
 */
@JvmName("\$move")
external fun move(point: GeoPoint, bearing: Bearing, distance: Double): GeoPoint

/**
 * Проверяет расположена ли точка в прямоугольнике.
 *
 * @param rect Исходный прямоугольник.
 * @param point Точка.
 *
 * @return `True`, если точка расположена в прямоугольнике, `false` в ином случае.
 */
@JvmName("\$contains")
external fun contains(rect: GeoRect, point: GeoPoint): Boolean

/**
 * Проверяет включен ли второй прямоугольник в первый.
 *
 * @param rect1 Первый прямоугольник.
 * @param rect2 Второй прямоугольник.
 * @return `True`, если rect1 полностью включает в себя rect2, `false` во всех остальных случаях.
 */
@JvmName("\$contains")
external fun contains(rect1: GeoRect, rect2: GeoRect): Boolean

/**
 * Проверяет пересекаются ли два прямоугольника.
 *
 * @param rect1 Первый прямоугольник.
 * @param rect2 Второй прямоугольник.
 * @return True, если rect1 и rect2 пересекаются, false если нет
 */
@JvmName("\$intersects")
external fun intersects(rect1: GeoRect, rect2: GeoRect): Boolean

/**
 * Функция для расширения прямоугольника точкой
 *
 * @param rect Исходный прямоугольник.
 * @param point Точка, которая будет расширять прямоугольник
 * @return Новый Rect, расширенный точкой point
 */
@JvmName("\$expand")
external fun expand(rect: GeoRect, point: GeoPoint): GeoRect

/**
 * Функция для расширения прямоугольника другим прямоугольником
 *
 * @param rect1 Исходный прямоугольник.
 * @param rect2 Прямоугольник, который будет расширять исходный прямоугольник
 * @return Новый Rect, расширенный rect2
 */
@JvmName("\$expand")
external fun expand(rect1: GeoRect, rect2: GeoRect): GeoRect

/**
 * Проверяет, имеет ли нулевой размер Rect
 *
 * @param geoRect Исходный прямоугольник.
 * @return True, если площадь прямоугольника равна нулю, false, если площадь больше нуля
 */
@JvmName("\$isDegenerate")
external fun isDegenerate(geoRect: GeoRect): Boolean

/**
 * Проверяет, является ли прямоугольник валидным
 *
 * @param geoRect Исходный прямоугольник.
 * @return True, если координаты прямоугольника являются валидными, false, при невалидном прямоугольнике
 */
@JvmName("\$isValid")
external fun isValid(geoRect: GeoRect): Boolean

/**
 * Проверяет, является ли точка валидной
 *
 * @param geoPoint Исходная точка.
 * @return True, при валидном GeoPoint, false, при невалидном
 */
@JvmName("\$isValid")
external fun isValid(geoPoint: GeoPoint): Boolean
