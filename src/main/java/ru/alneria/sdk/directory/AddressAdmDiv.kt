package ru.alneria.sdk.directory

/**
 * Администрацинное деление.
 */
data class AddressAdmDiv(
    /**
     * Тип административного деления (type=city, type=district, type=subdistrict, etc.)
     * Строковое представление (нет перечисляемого типа)
     */
    val type: String,
    /**
     * Название административного деления.
     */
    val name: String,
) {
    /**
     * Empty; lets extensions be declared on AddressAdmDiv.Companion.
     */
    companion object
}
