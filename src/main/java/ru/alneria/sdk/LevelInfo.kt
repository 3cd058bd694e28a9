package ru.alneria.sdk

/**
 * Identifier and name of a level in the building.
 */
data class LevelInfo(
    /**
     * Unique floor identifier
     */
    val id: LevelId,
    /**
     * Short name as it is shown in UI
     */
    val name: String
) {
    /**
     * Two instances are equal only when both id and name match.
     */
    companion object
}
