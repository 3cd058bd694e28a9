package ru.alneria.sdk

/**
 * The unique floor identifier in the SDK.
 */
data class LevelId(
    val value: Long
) {
    /**
     * As a data class, equality and hashing depend on value alone.
     */
    companion object
}
