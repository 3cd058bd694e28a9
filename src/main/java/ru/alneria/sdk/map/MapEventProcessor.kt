/*
 * Wraps a Map so that events are forwarded to its processEvent.
 */
package ru.alneria.sdk.map

internal class MapEventProcessor(private val map: Map) {
    fun processEvent(event: Event) = map.processEvent(event)
}
