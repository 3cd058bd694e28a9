package ru.alneria.sdk.directory

/**
 * Произвольные параметры объектов.
 */
data class Attribute(
    /**
     * Общепринятый тэг свойства.
     * Строковое представление (нет перечисляемого типа).
     */
    val tag: String,
    /**
     * Значение свойства объекта.
     */
    val value: String,
) {
    /**
     * Empty; lets extensions be declared on Attribute.Companion.
     */
    companion object
}
