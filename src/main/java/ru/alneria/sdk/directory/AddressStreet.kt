package ru.alneria.sdk.directory

/**
 * Информация об улице и номере дома.
 */
data class AddressStreet(
    /**
     * Название улицы.
     */
    val street: String,
    /**
     * Номер дома.
     */
    val number: String,
) {
    /**
     * Empty; lets extensions be declared on AddressStreet.Companion.
     */
    companion object
}
