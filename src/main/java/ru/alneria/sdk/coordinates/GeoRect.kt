package ru.alneria.sdk.coordinates

/**
 * Класс для описания прямоугольной области на карте.
 * @param southWestPoint юго-западная точка.
 * @param northEastPoint северо-восточная точка.
 */
public data class GeoRect(val southWestPoint: GeoPoint, val northEastPoint: GeoPoint) {
    /**
     * Проверяет расположена ли одна область внутри другой.
     *
     * @param rect2 внутренний прямоугольник.
     *
     * @return `True`, если rect2 расположен в прямоугольнике, `false` в ином случае.
     */
    public fun contains(rect2: GeoRect): Boolean {
        // Two arguments cannot match this one-parameter member, so the call resolves to the
        // package-level native contains(GeoRect, GeoRect).
        return contains(this, rect2)
    }

    /**
     * Расширяет области другой областью.
     *
     * @param rect2 Прямоугольник для расширения.
     * @return новый географический прямоугольник.
     */
    public fun expand(rect2: GeoRect): GeoRect {
        // The native expand supplies the result; this rect keeps its val points unchanged.
        return expand(this, rect2)
    }

    /**
     * Проверяет пересекаются ли два прямоугольника.
     *
     * @param rect2 Второй прямоугольник.
     * @return True, если этот прямоугольник и rect2 пересекаются, false если нет
     */
    public fun intersects(rect2: GeoRect): Boolean {
        // Resolves to the package-level native intersects, as above.
        return intersects(this, rect2)
    }

    /**
     * Проверяет имеет ли прямоугольник нулевую площадь.
     *
     * @return True, если площадь прямоугольника равна нулю, false если площадь больше нуля.
     */
    public fun isDegenerate(): Boolean {
        // The this argument rules out this zero-parameter member, so the native function is
        // called.
        return isDegenerate(this)
    }

    /**
     * Проверяет имеет ли прямоугольник корректные координаты.
     *
     * @return True, если координаты прямоугольника являются валидными, false - при невалидном прямоугольнике.
     */
    public fun isValid(): Boolean {
        // The this argument selects the native isValid(GeoRect) overload, not this member.
        return isValid(this)
    }

    /**
     * Проверяет расположена ли точка в прямоугольнике.
     *
     * @param point Точка.
     *
     * @return `True`, если точка расположена в прямоугольнике, `false` в ином случае.
     */
    public fun contains(point: GeoPoint): Boolean {
        // Resolves to the native contains(GeoRect, GeoPoint).
        return contains(this, point)
    }

    /**
     * Расширяет область координатой point.
     *
     * @param point Точка для расширения области.
     * @return новый географический прямоугольник.
     */
    public fun expand(point: GeoPoint): GeoRect {
        // Resolves to the native expand(GeoRect, GeoPoint).
        return expand(this, point)
    }

    /**
     * Empty companion so extensions can be declared on GeoRect.Companion.
     */
    companion object
}
