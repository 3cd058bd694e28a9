package ru.alneria.sdk.map

/**
 * Идентификатор слоя стиля.
 */
data class StyleLayerId(
    /**
     * Идентификатор слоя.
     */
    val id: String
) {

    /**
     * Data class: two ids are equal exactly when their strings are equal.
     */
    companion object
}
