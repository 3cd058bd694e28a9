package ru.alneria.sdk.map

import ru.alneria.sdk.LevelId

/**
 * Objects displayed on the map.
 *
 * @param item map object.
 * @param source [item] source.
 * @param levelId id of the level where the object is displayed, null if the object is displayed on all levels.
 */
data class RenderedObject(
    val item: MapObject,
    val source: Source,
    val levelId: LevelId? = null
) {
    /**
     * levelId defaults to null, which marks an object shown on every level.
     */
    companion object {}
}
