/*
 * Turns the indoor manager's focused-building notifications into two stateful channels, level
 * names and active level index, that a view can subscribe to. Each new notification closes the
 * previously held building and takes ownership of the new one. A null building, or one with fewer
 * than two levels, resets both channels to empty and null. onLevelClicked writes the chosen index
 * to the held building and republishes the index the building reports.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.MutableStatefulChannel
import ru.alneria.sdk.StatefulChannel

class IndoorControlModel(indoorManager: IndoorManager) : AutoCloseable {

    private val _levelNames = MutableStatefulChannel<List<String>>(emptyList())
    val levelNames: StatefulChannel<List<String>> = _levelNames

    private val _activeLevelIndex = MutableStatefulChannel<Int?>(null)
    val activeLevelIndex: StatefulChannel<Int?> = _activeLevelIndex

    /**
     * The building owned by this model; it is closed when a new one replaces it and in close.
     */
    private var activeBuilding: IndoorBuilding? = null
    private val closeables: MutableList<AutoCloseable> = mutableListOf()

    init {
        closeables.add(indoorManager.focusedBuildingChannel.connect { building ->
            fun clear() {
                _levelNames.value = emptyList()
                _activeLevelIndex.value = null
            }
            // Runs for null notifications too, so losing focus also releases the old building.
            activeBuilding?.close()
            activeBuilding = building
            if (building == null) {
                clear()
                return@connect
            }
            val levelNames = building.levels
                .map { it.name }
            // A building with a single level offers nothing to choose, so it is shown exactly like
            // no building.
            if (levelNames.size > 1) {
                _levelNames.value = levelNames
                _activeLevelIndex.value = building.activeLevelIndex
            } else {
                clear()
            }
        })
    }

    /**
     * Closes the subscription first, so no further building is delivered, then releases the one
     * still held.
     */
    override fun close() {
        closeables.forEach { it.close() }
        closeables.clear()
        activeBuilding?.close()
    }

    fun onLevelClicked(index: Int) {
        activeBuilding?.let {
            it.activeLevelIndex = index
            // Reads the value back from the building instead of echoing index, so the channel
            // shows what the building actually accepted.
            _activeLevelIndex.value = it.activeLevelIndex
        }
    }
}
