package ru.alneria.sdk.directory

/**
 * Информация об адресе.
 */
data class Address(
    /**
     * Администрацинное деление из которого можно построить адрес. Необрабатываемый текст, для отображения на экране приложения.
     */
    val drillDown: List<AddressAdmDiv>,
    /**
     * Массив адресных компонентов.
     */
    val components: List<AddressComponent>,
    /**
     * Краткое строковое представление адреса.
     */
    val buildingName: String?,
    /**
     * Почтовый индекс.
     */
    val postCode: String?,
    /**
     * Номер дома для указанной точки.
     */
    val buildingCode: String?,
    /**
     * Комментарий к адресу.
     */
    val addressComment: String?,
) {
    /**
     * Empty companion so extension functions can be declared on Address.Companion and called as
     * Address.foo() without an instance.
     */
    companion object
}
