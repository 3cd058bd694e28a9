package ru.alneria.sdk.directory

/**
 * Информация о локации.
 */
data class AddressLocation(
    /**
     * Комментарий к объекту.
     */
    val comment: String,
) {
    /**
     * Empty; lets extensions be declared on AddressLocation.Companion.
     */
    companion object
}
