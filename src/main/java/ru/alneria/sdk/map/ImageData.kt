package ru.alneria.sdk.map

import ru.alneria.sdk.ScreenSize

/**
 * Неизменяемые данные изображения.
 *
 * Формат поля данных зависит от значения поля формата, размер данных должен
 * соответствовать значению поля размера.
 *
 * @property size Размер изображения в физических пикселях.
 * @property format Формат изображения.
 * @property data Двоичные данные изображения в формате, соответствующем полю формата.
 */
data class ImageData(
    val size: ScreenSize,
    val format: ImageFormat,
    val data: ByteArray
) {
    /**
     * In a data class, equals and hashCode compare the data ByteArray by reference, so equal
     * pixels can still compare unequal.
     */
    companion object
}
