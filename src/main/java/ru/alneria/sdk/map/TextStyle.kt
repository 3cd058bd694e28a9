package ru.alneria.sdk.map

/**
 * Стиль текста объекта.
 */
data class TextStyle(
    /**
     * Размер шрифта.
     */
    val fontSize: LogicalPixel = LogicalPixel(8.0F),
    /**
     * Цвет шрифта.
     */
    val color: Color = Color(),
    /**
     * Толщина обводки шрифта.
     */
    val strokeWidth: LogicalPixel = LogicalPixel(0.35F),
    /**
     * Цвет обводки текста.
     */
    val strokeColor: Color = Color(0xFFFFFFFF.toInt()),
    /**
     * Позиция размещения текста на экране.
     */
    val textPlacement: TextPlacement = TextPlacement.BOTTOM_CENTER,
    /**
     * Дополнительное смещение текстовой метки напралении, указанном в textPlacement.
     */
    val textOffset: LogicalPixel = LogicalPixel(0.0F)
) {

    /**
     * The strokeColor literal is a Long because it exceeds Int.MAX_VALUE; toInt() keeps its 32
     * bits, giving -1.
     */
    companion object
}
