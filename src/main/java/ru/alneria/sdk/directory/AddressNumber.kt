package ru.alneria.sdk.directory

/**
 * Информация о номере дома.
 */
data class AddressNumber(
    /**
     * Номер дома.
     */
    val number: String,
) {
    /**
     * Empty; lets extensions be declared on AddressNumber.Companion.
     */
    companion object
}
