package ru.alneria.sdk.directory

/**
 * Информация о фильтрации в результатах поиска
 */
data class DirectoryFilter(
    /**
     * Фильтрация по времени работы
     */
    val workTime: WorkTimeFilter?,
) {
    /**
     * Empty; lets extensions be declared on DirectoryFilter.Companion.
     */
    companion object
}
