package ru.alneria.sdk.map

/**
 * Параметры для линии, поддерживающей градиентную заливку.
 *
 * @property borderWidth Ширина внутренней границы.
 * @property secondBorderWidth Ширина внешней границы.
 * @property gradientLength Длина градиента.
 * @property borderColor Цвет внутренней границы.
 * @property secondBorderColor Цвет внешней границы.
 * @property colors Массив градиентов фона линии.
 * @property colorIndices Массив смещений градиентов фона.
 */
data class GradientPolylineOptions(
    val borderWidth: LogicalPixel = LogicalPixel(0.0f),
    val secondBorderWidth: LogicalPixel = LogicalPixel(0.0f),
    val gradientLength: LogicalPixel = LogicalPixel(1.0f),
    val borderColor: Color = Color(),
    val secondBorderColor: Color = Color(),
    val colors: List<Color>,
    val colorIndices: ByteArray,
) {
    /**
     * The companion is empty. As a data class, equals and hashCode compare colorIndices by array
     * reference, not by content.
     */
    companion object
}
