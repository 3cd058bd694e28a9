package ru.alneria.sdk

/**
 * Ключи для авторизации в сервисах.
 *
 * @property directory Ключ для доступа к каталогу.
 * @property map Ключ для загрузки карты и отрисовки её на экране устройства.
 */
data class ApiKeys(
    val directory: String,
    val map: String
) {
    /**
     * The empty companion lets extensions be declared on ApiKeys.Companion.
     */
    companion object
}
