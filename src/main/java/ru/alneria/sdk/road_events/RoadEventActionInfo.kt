/*
 * Holds an action's state and an optional count.
 */
package ru.alneria.sdk.road_events

public data class RoadEventActionInfo(val state: RoadEventActionState, val count: Int?) {
    companion object
}
