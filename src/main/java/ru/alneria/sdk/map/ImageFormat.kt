package ru.alneria.sdk.map

/**
 * Формат изображения.
 */
enum class ImageFormat(
    val value: Int
) {
    /** PNG */
    PNG(0),

    /** SVG */
    SVG(1),

    /**
     * RGBA_8888 - Изображение пикселей с данными 32 бита на пиксель (8 бит на канал).
     */
    RGBA_8888(2);

    /**
     * Each format carries its own int value, separate from declaration order.
     */
    companion object
}
