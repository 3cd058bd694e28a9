package ru.alneria.sdk.directory

import ru.alneria.sdk.LevelId
import ru.alneria.sdk.LevelInfo

/**
 * Информация об этажах здания.
 */
data class BuildingLevels(
    /**
     * Идентификатор уровня по умолчанию.
     */
    val defaultLevelId: LevelId,
    /**
     * Список всех этажей здания.
     */
    val levels: List<LevelInfo>,
) {
    /**
     * Empty; lets extensions be declared on BuildingLevels.Companion.
     */
    companion object
}
